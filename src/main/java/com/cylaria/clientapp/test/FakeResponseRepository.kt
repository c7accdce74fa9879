/*
 * Supplies ready-made instances of the app's account and patient models and of its API response
 * DTOs, all filled with literal values. The DTOs cover accounts, finances, goods, appointments,
 * related accounts, surveys, quizzes, question references, unseen counters, login, codes and chat
 * users. The object holds no state: every function builds new objects on each call, and
 * getFakeAccount and getFakeAccountResponse each call getFakePatient for their patient data. Ids
 * are reused across functions; for example, goods 1 and 2 appear in the finance operation rows,
 * and id 1 is used for the patient, the account and the login. Most dates are literal strings, but
 * those built from Calendar.getInstance() keep every field that is not explicitly set from the
 * current clock, and the appointment is placed relative to today.
 */
package com.cylaria.clientapp.test

import com.cylaria.clientapp.data.api.dto.AccountResponse
import com.cylaria.clientapp.data.api.dto.AppointmentResponse
import com.cylaria.clientapp.data.api.dto.ChatUserResponse
import com.cylaria.clientapp.data.api.dto.CodeResponse
import com.cylaria.clientapp.data.api.dto.FinanceOperationsResponse
import com.cylaria.clientapp.data.api.dto.FinanceTotalResponse
import com.cylaria.clientapp.data.api.dto.GetUnseenResponse
import com.cylaria.clientapp.data.api.dto.GoodsResponse
import com.cylaria.clientapp.data.api.dto.LoginResponse
import com.cylaria.clientapp.data.api.dto.QuestionRefResponse
import com.cylaria.clientapp.data.api.dto.QuizResponse
import com.cylaria.clientapp.data.api.dto.QuizzezResponse
import com.cylaria.clientapp.data.api.dto.RelatedAccount
import com.cylaria.clientapp.data.api.dto.SurveyEmptyBlankResponse
import com.cylaria.clientapp.data.api.dto.SurveysResponse
import com.cylaria.clientapp.data.api.dto.SurveysUndistributedResponse
import com.cylaria.clientapp.data.model.Account
import com.cylaria.clientapp.data.model.Gender
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.utils.DateHelper
import java.util.Calendar

object FakeResponseRepository {

    @JvmStatic
    fun getFakeAccount(): Account {
        val birthCalendar = Calendar.getInstance()
        // The six-field set leaves MILLISECOND untouched, so the confirm time is 2000-02-01
        // 09:30:21 plus whatever milliseconds the clock showed at the call, and two calls can
        // yield unequal dates.
        birthCalendar.set(2000, Calendar.FEBRUARY, 1, 9, 30, 21)

        return Account().also { account ->
            account.id = 1
            account.patient = getFakePatient()
            account.financeInfo = Account.FinanceInfo().also { financeInfo ->
                financeInfo.lastOperationTimeConfirm = birthCalendar.time
                financeInfo.totalPaidAmount = 2000.0
                financeInfo.totalUnpaidAmount = 1000.0
            }
            account.channelId = "channel"
            account.chatUserId = "chatUserId"
            account.chatUserToken = "chatUserToken"
        }
    }

    /**
     * Copies the name and birth date of a newly built patient. birthDate is produced by the date
     * object's own toString, not by one of DateHelper's API formats, so its text follows that
     * default string form and time zone.
     */
    fun getFakeAccountResponse(): AccountResponse {
        val birthCalendar = Calendar.getInstance()
        birthCalendar.set(2000, Calendar.FEBRUARY, 1, 9, 30, 21)

        val patient = getFakePatient()
        return AccountResponse().also { response ->
            response.firstname = patient.longName
            response.birthDate = patient.dateBirth.toString()
        }
    }

    fun getFakePatient(): Patient {
        val birthCalendar = Calendar.getInstance()
        // Only year, month and day are set, so the birth date keeps the current hour, minute,
        // second and millisecond. For example, a call at 14:05 gives 1990-02-01 14:05 local time.
        birthCalendar.set(1990, Calendar.FEBRUARY, 1)

        return Patient().also { patient ->
            patient.id = 1
            patient.longName = "Ачупынкин Волдай Христофорович"
            patient.email = "patient@mail.example"
            patient.dateBirth = birthCalendar.time
            patient.gender = Gender.MALE
            patient.representName = "Иванов Иван Иванович"
        }
    }

    /**
     * Builds three payments of 1000, 2000 and 3000, each confirmed one day after the previous one.
     * goodIds refer to ids 1 and 2 from getFakeGoodsResponse; the third row covers both goods and
     * is the only one with a payer name.
     */
    fun getFakeFinanceOperationsResponse(): FinanceOperationsResponse {
        val response = FinanceOperationsResponse()

        response.rows = ArrayList(3)

        response.rows.add(FinanceOperationsResponse.FinanceOperationResponse().apply {
            id = 1
            amount = 1000.0
            timeConfirm = "2018-05-16 17:47:22"
            refund = 0
            cash = 1.0f
            cashlessInvoice = 0f
            cashlessCard = 0f
            payerName = null
            // Inside apply, goodIds is the row's own property, so it is replaced with a new list
            // before the id is added.
            goodIds = ArrayList(1)
            goodIds.add(1)
        })

        response.rows.add(FinanceOperationsResponse.FinanceOperationResponse().apply {
            id = 2
            amount = 2000.0
            timeConfirm = "2018-05-17 17:47:22"
            refund = 0
            cash = 1.0f
            cashlessInvoice = 0f
            cashlessCard = 0f
            payerName = null
            goodIds = ArrayList(1)
            goodIds.add(2)
        })

        response.rows.add(FinanceOperationsResponse.FinanceOperationResponse().apply {
            id = 3
            amount = 3000.0
            timeConfirm = "2018-05-18 17:47:22"
            refund = 0
            cash = 1.0f
            cashlessInvoice = 0f
            cashlessCard = 0f
            payerName = "Абрамович Роман Иванович"
            goodIds = ArrayList(2)
            goodIds.add(1)
            goodIds.add(2)
        })

        // Derived from the list rather than written as a literal, so adding or removing a row
        // above keeps totalCount in step; here it is 3.
        response.totalCount = response.rows.size

        return response
    }

    /**
     * Each good is half paid, 5000 of 10000 and 6000 of 12000, with no refunds. These ids are the
     * ones referenced by the finance operation rows.
     */
    fun getFakeGoodsResponse(): GoodsResponse {
        val response = GoodsResponse()
        response.rows = ArrayList(2)

        response.rows.add(GoodsResponse.GoodResponse().apply {
            id = 1
            name = "Услуга 1"
            timeCreate = "2018-05-16 17:47:22"
            price = 10000.0
            paidAmount = 5000.0
            refunded = 0
        })

        response.rows.add(GoodsResponse.GoodResponse().apply {
            id = 2
            name = "Услуга 2"
            timeCreate = "2018-05-17 17:47:22"
            price = 12000.0
            paidAmount = 6000.0
            refunded = 0
        })

        // Taken from rows as well, which gives 2.
        response.totalCount = response.rows.size
        return response
    }

    fun getFakeFinanceTotalResponse(): FinanceTotalResponse {
        val calendar = Calendar.getInstance()
        // Both timestamps are formatted from this same moment, 2000-02-01 01:01:01 local time. The
        // constructor arguments are positional, so their order must match FinanceTotalResponse's
        // parameter list.
        calendar.set(2000, Calendar.FEBRUARY, 1, 1, 1, 1)
        return FinanceTotalResponse(
            1000.0,
            DateHelper.getApiDateTimeString(calendar.time),
            2000.0,
            DateHelper.getApiDateTimeString(calendar.time)
        )
    }

    /**
     * A single calendar is mutated in order, so each field reads the state left by the previous
     * step. On any day, the start is tomorrow at 12:00 and the end is 12:10. The day is read after
     * the ten-minute shift, which keeps the same date because 12:10 cannot cross midnight.
     */
    fun getFakeAppointmentResponse(): List<AppointmentResponse> {
        val calendar = Calendar.getInstance()
        // Pins the time of day to noon. MILLISECOND is not reset, and the date stays today until
        // the add below.
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        // Only one appointment is added, so the returned list has size 1.
        val appointments = ArrayList<AppointmentResponse>(2)

        appointments.add(AppointmentResponse().apply {
            id = 1
            calendar.add(Calendar.DATE, 1)
            timeStart = DateHelper.getApiTimeString(calendar.time)

            calendar.add(Calendar.MINUTE, 10)
            timeEnd = DateHelper.getApiTimeString(calendar.time)

            clinicName = "clinic"
            day = DateHelper.getApiDateStringForRequest(calendar.time)
            // Fixed text rather than a value computed from the calendar, so it does not follow the
            // real weekday of day.
            dayName = "ПН"
            staffName = "Врачев Врач Врачович"
            staffSpecialtyName = "Специальность"
        })

        return appointments
    }

    /**
     * Returns two related accounts in list order. They share the email and birth date and differ
     * in id, name, integer gender code and representName, which is empty on the second.
     */
    fun getFakeRelatedAccountList(): Collection<RelatedAccount> {
        val calendar = Calendar.getInstance()
        calendar.set(1990, Calendar.FEBRUARY, 1)

        val accounts = ArrayList<RelatedAccount>(2)
        accounts.add(RelatedAccount().apply {
            id = 1
            birthDate = "1991-12-31"
            longName = "Ачупынкин Волдай Христофорович"
            gender = 1
            email = "patient@mail.example"
            representName = "Иванов Иван Иванович"
        })

        accounts.add(RelatedAccount().apply {
            id = 2
            birthDate = "1991-12-31"
            longName = "Ачупынкина Катя Христофорович"
            gender = 0
            email = "patient@mail.example"
            representName = ""
        })

        return accounts
    }

    @JvmStatic
    fun getFakeSurveysResponse(): SurveysResponse {
        val response = SurveysResponse()
        response.surveys = ArrayList(2)
        // count is written by hand, not taken from surveys.size, so it must be changed whenever a
        // survey below is added or removed. The two surveys are 3880 and 3885.
        response.count = 2

        response.surveys.add(SurveysResponse.SurveyPojo().also { survey ->
            survey.id = 3880
            survey.seen = null
            survey.surveyType = "Общеклинические исследования"
            survey.dateSurvey = "2018-07-05"
            survey.dateTake = "2018-07-05"
            survey.comment = ""
            // The blank is built but not attached to the survey
            SurveyEmptyBlankResponse().also { blank ->
                blank.id = 3182
                blank.surveyBlankId = 37
                blank.blankName = "Морфология клеток"
                blank.captionIndicators = "Показатель"
                blank.surveyTypeId = 37
                blank.urgency = null
                blank.staffCreate = "Администратор Системы Ракета"
                blank.staffEdit = ""
                blank.dateCreate = "2018-07-05"
                blank.dateCreateRu = "05.07.2018"
                blank.dateExpired = null
                blank.dateSurvey = "2018-07-05"
                blank.comment = ""
                blank.state = "Проверен"
                blank.color = "#589046"
            }
        })

        response.surveys.add(SurveysResponse.SurveyPojo().also { survey ->
            survey.id = 3885
            survey.seen = null
            survey.surveyType = "Серологические исследования"
            survey.dateSurvey = "2018-07-04"
            survey.dateTake = "2018-07-04"
            survey.comment = ""
            SurveyEmptyBlankResponse().also { blank ->
                blank.id = 3189
                blank.surveyBlankId = 108
                blank.blankName = "ИФА, маркеры инфекций"
                blank.captionIndicators = "Показатель"
                blank.surveyTypeId = 46
                blank.urgency = null
                blank.staffCreate = "Администратор Системы Ракета"
                blank.staffEdit = "Администратор Системы Ракета"
                blank.dateCreate = "2018-07-05"
                blank.dateCreateRu = "05.07.2018"
                blank.dateExpired = "2018-07-20"
                blank.dateSurvey = "2018-07-04"
                blank.comment = ""
                blank.state = "Проверен"
                blank.color = "#589046"
            }
        })

        return response
    }

    /**
     * Returns two blanks that differ only in id, surveyBlankId and blankName. Both share the same
     * state and colour, and both leave dateSurvey and comment null, so code reading them must
     * accept those nulls.
     */
    @JvmStatic
    fun getFakeEmptySurveysResponse(): List<SurveyEmptyBlankResponse> {
        val list = ArrayList<SurveyEmptyBlankResponse>(2)

        list.add(SurveyEmptyBlankResponse().also { blank ->
            blank.id = 2861
            blank.surveyBlankId = 36
            blank.blankName = "Клинический анализ крови"
            blank.captionIndicators = "Показатель"
            blank.surveyTypeId = 37
            blank.urgency = null
            blank.staffCreate = "Администратор Системы Ракета"
            blank.staffEdit = ""
            blank.dateCreate = "2018-05-29"
            blank.dateCreateRu = "29.05.2018"
            blank.dateExpired = "2018-06-01"
            blank.dateSurvey = null
            blank.comment = null
            blank.state = "Просрочен"
            blank.color = "#d00"
        })

        list.add(SurveyEmptyBlankResponse().also { blank ->
            blank.id = 2862
            blank.surveyBlankId = 37
            blank.blankName = "Морфология клеток"
            blank.captionIndicators = "Показатель"
            blank.surveyTypeId = 37
            blank.urgency = null
            blank.staffCreate = "Администратор Системы Ракета"
            blank.staffEdit = ""
            blank.dateCreate = "2018-05-29"
            blank.dateCreateRu = "29.05.2018"
            blank.dateExpired = "2018-06-01"
            blank.dateSurvey = null
            blank.comment = null
            blank.state = "Просрочен"
            blank.color = "#d00"
        })

        return list
    }

    /**
     * Each survey's own fileId and filename repeat the first entry of its two-file files list.
     */
    @JvmStatic
    fun getFakeUndistributedSurveysResponse(): SurveysUndistributedResponse {
        val response = SurveysUndistributedResponse()
        response.surveys = ArrayList(2)

        response.surveys.add(SurveysUndistributedResponse.SurveyPojo().also { survey ->
            survey.id = 3841
            survey.name = "таоала"
            survey.dateSurvey = "2018-07-13"
            survey.userEdit = ""
            survey.fileId = 1853
            survey.filename = "1530688436718.jpg"
            survey.files = ArrayList(2)
            survey.files.add(SurveysUndistributedResponse.FilePojo().apply {
                fileId = 1853
                filename = "1530688436718.jpg"
                filepath = "files/patient_survey/218/S-IhFTTI1S_R32aO6zsRVUSc.jpg"
            })
            survey.files.add(SurveysUndistributedResponse.FilePojo().apply {
                fileId = 1854
                filename = "1530688456665.jpg"
                filepath = "files/patient_survey/218/aIyD8tRsAXIdvGSBRPaiGEjk.jpg"
            })
        })

        response.surveys.add(SurveysUndistributedResponse.SurveyPojo().also { survey ->
            survey.id = 3884
            survey.name = "йууенгшзхх"
            survey.dateSurvey = "2018-07-12"
            survey.userEdit = ""
            survey.fileId = 1859
            survey.filename = "1530787098712.jpg"
            survey.files = ArrayList(2)
            survey.files.add(SurveysUndistributedResponse.FilePojo().apply {
                fileId = 1859
                filename = "1530787098712.jpg"
                filepath = "files/patient_survey/218/cd8vYYdDMVq8Z4sVVR2eJR94.jpg"
            })
            survey.files.add(SurveysUndistributedResponse.FilePojo().apply {
                fileId = 1860
                filename = "1530022405251.jpg"
                filepath = "files/patient_survey/218/aKCs0TfjfErm6JSq5fN1kuoA.jpg"
            })
        })

        // Set from surveys.size, which gives 2.
        response.count = response.surveys.size

        return response
    }

    @JvmStatic
    fun getFakeQuizzesResponse(): QuizzezResponse {
        // Positional arguments: an empty list that the quizzes are appended to, and the literal 2.
        // Two quizzes are appended below.
        val response = QuizzezResponse(ArrayList(2), 2)

        // Built with an empty blanks list (the 1 is only a capacity), so the blank appended next
        // becomes its sole entry.
        val quizTest = QuizzezResponse.QuizDto(
            4033, 0, "APPOINTED", "Анкетамин", "", "",
            "Администратор Системы Ракета", "",
            ArrayList(1),
            "2018-07-23T18:30:00.000Z", "2018-07-24"
        )

        quizTest.blanks += (
            QuizzezResponse.QuizBlankDto(
                3395, 176, "Заголовище", "Названнние", 103, false,
                "Администратор Системы Ракета", "",
                "2018-07-23", "23.07.2018", "", "", "", "", "Выполнен", "#589046"
            )
        )

        response.surveys += quizTest

        val manualQuiz = QuizzezResponse.QuizDto(
            3928, 0, "VERIFIED", "Бланк-анкета", "2018-07-05", "",
            "Администратор Системы Ракета", "",
            ArrayList(2),
            "", ""
        )

        // Several string arguments in this quiz's two blanks are the four-character text "null",
        // not Kotlin null, so consumers see non-empty strings there. The blanks end up in the
        // order 3258, then 3259.
        manualQuiz.blanks += (
            QuizzezResponse.QuizBlankDto(
                3258, 171, "Пожалуйста, укажите причину обращения к нам. ", "Причины обращения", 74, false,
                "Администратор Системы Ракета", "Администратор Системы Ракета",
                "2018-07-05", "05.07.2018", "null", "2018-07-05", "null", "null", "Выполнен", "#589046"
            )
        )

        manualQuiz.blanks += (
            QuizzezResponse.QuizBlankDto(
                3259, 173, "Аллергия", "Вопрос", 74, false,
                "Администратор Системы Ракета", "Администратор Системы Ракета",
                "2018-07-05", "05.07.2018", "null", "2018-07-05", "null", "null", "Выполнен", "#589046"
            )
        )

        response.surveys += manualQuiz

        return response
    }

    /**
     * Every value is positional. The ArrayList argument is empty, and two string slots hold the
     * text "null" rather than a null reference.
     */
    fun getFakeQuizResponse(): QuizResponse {
        return QuizResponse(
            4025, "Просрочен", 4, "OVERDUE",
            "Упорос", "2018-07-23",
            "2018-07-23T14:00:00.000Z",
            "null", "Администратор Системы Ракета",
            "null", ArrayList(1), "2018-07-28T14:00:00.000Z"
        )
    }

    /**
     * Returns two references with ids 180 and 181, in that order.
     */
    @JvmStatic
    fun getFakeQuestionRefsResponse(): List<QuestionRefResponse> {
        val responseList = ArrayList<QuestionRefResponse>(2)
        responseList.add(QuestionRefResponse(180, "Значение 1"))
        responseList.add(QuestionRefResponse(181, "Значение 2"))
        return responseList
    }

    /**
     * Sets all seven counters to 1, so any check for a nonzero count on these fields passes.
     */
    fun getFakeUnseenPushesResponse(): GetUnseenResponse =
        GetUnseenResponse().also { response ->
            response.setAppoinmentsCount(1)
            response.setDietCount(1)
            response.setGoodsCount(1)
            response.setLabsCount(1)
            response.setMessagesCount(1)
            response.setFinancialOperationCount(1)
            response.setQuizCount(1)
            response.setType("")
        }

    fun getFakeTestCode(): CodeResponse =
        CodeResponse().also { codeResponse ->
            codeResponse.code = "000000"
        }

    /**
     * patientId 1 matches the id used by getFakePatient and getFakeAccount.
     */
    fun getFakeLogin(): LoginResponse =
        LoginResponse().also { loginResponse ->
            loginResponse.success = true
            loginResponse.longName = "Администратор Системы Ракета"
            loginResponse.patientId = 1
        }

    /**
     * All three identifiers are the string "1". They are set independently of the chat values in
     * getFakeAccount.
     */
    fun getFakeChatUserResponse(): ChatUserResponse =
        ChatUserResponse().also { chatUserResponse ->
            chatUserResponse.chatUserId = "1"
            chatUserResponse.channelId = "1"
            chatUserResponse.token = "1"
        }
}
