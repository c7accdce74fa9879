/*
 * Converts between the server's DTOs and the app's model objects in both directions. Responses
 * about surveys, goods, payments, diets, accounts, patients, appointments and quizzes become
 * models. Quiz answers and new undistributed surveys become request bodies. Quiz data takes the
 * deepest path: getQuizBlank builds each indicator through getQuizIndicator, which builds
 * questions through getQuizQuestion, getExpectedType and getQuizQuestionResult. On the way back,
 * getSaveQuizRequest flattens blanks, indicators and question results through getBlank,
 * getIndicator and getQuestionValue. The class keeps no state, though complementAccount and both
 * complementPatient overloads change the objects passed to them.
 */
package com.cylaria.clientapp.data.api

import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.common.primitives.Doubles
import com.google.gson.internal.LinkedTreeMap
import com.cylaria.clientapp.data.api.dto.AppointmentResponse
import com.cylaria.clientapp.data.api.dto.BindingResponse
import com.cylaria.clientapp.data.api.dto.ChatUserResponse
import com.cylaria.clientapp.data.api.dto.CreateUndistributedSurveyRequest
import com.cylaria.clientapp.data.api.dto.DietResponse
import com.cylaria.clientapp.data.api.dto.FinanceOperationsResponse
import com.cylaria.clientapp.data.api.dto.GoodsResponse
import com.cylaria.clientapp.data.api.dto.LoginResponse
import com.cylaria.clientapp.data.api.dto.QuestionRefResponse
import com.cylaria.clientapp.data.api.dto.QuizResponse
import com.cylaria.clientapp.data.api.dto.QuizzezResponse
import com.cylaria.clientapp.data.api.dto.RelatedAccount
import com.cylaria.clientapp.data.api.dto.SaveQuizRequest
import com.cylaria.clientapp.data.api.dto.SurveysResponse
import com.cylaria.clientapp.data.api.dto.SurveysUndistributedResponse
import com.cylaria.clientapp.data.model.Account
import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.data.model.Diet
import com.cylaria.clientapp.data.model.DietProduct
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.FinanceOperationCashType
import com.cylaria.clientapp.data.model.FinanceOperationType
import com.cylaria.clientapp.data.model.Gender
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.QuizBlank
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment
import com.cylaria.clientapp.domain.exception.ApiResponseFormatException
import com.cylaria.clientapp.util.extensions.isFalse
import com.cylaria.clientapp.util.extensions.isTrue
import com.cylaria.clientapp.util.extensions.toBool
import com.cylaria.utils.DateHelper
import com.cylaria.utils.NumberUtils

/**
 * Has no fields, so each result depends only on the arguments of that call.
 */
class ApiMapper {

    /**
     * Copies the survey header field by field. The two dates are parsed only when present, so a
     * null date leaves the value Survey was created with.
     */
    fun getSurveyHead(surveyPojo: SurveysResponse.SurveyPojo): Survey {
        return Survey().apply {
            id = surveyPojo.id
            seen = surveyPojo.seen
            stateCode = surveyPojo.stateCode
            timeStartPlan = surveyPojo.timeStartPlan
            dateEndPlan = surveyPojo.dateEndPlan
            staffCreate = surveyPojo.staffCreate
            surveyType = surveyPojo.surveyType
            surveyPojo.dateSurvey?.let { dateSurvey = DateHelper.getDate(it) }
            surveyPojo.dateTake?.let { dateTake = DateHelper.getDate(it) }
            comment = surveyPojo.comment
        }
    }

    /**
     * The attachment list is not filled here. getUndistributedSurveyAttachment builds each
     * attachment separately and links it back through its survey argument.
     */
    fun getUndistributedSurvey(
        response: SurveysUndistributedResponse.SurveyPojo,
        patient: Patient?
    ): UndistributedSurvey {
        return UndistributedSurvey().apply {
            apiId = response.id
            name = response.name
            date = DateHelper.getDate(response.dateSurvey)
            this.patient = patient
            userEdit = response.userEdit
            // The survey comes from a server response, so it is marked as already uploaded.
            isUploaded = true
        }
    }

    /**
     * The two flags are read differently. refunded is true only for exactly 1, so refunded = 2
     * gives false. paidStatus is PAID for any non-null non-zero value, so paid = 2 or -1 gives
     * PAID and null gives NOT_PAID.
     */
    fun getGood(goodResponse: GoodsResponse.GoodResponse): Good = Good().apply {
        id = goodResponse.id
        timeCreate = DateHelper.getDateTime(goodResponse.timeCreate)
        name = goodResponse.name
        price = goodResponse.price
        paidAmount = goodResponse.paidAmount
        refunded = goodResponse.refunded == 1
        paidStatus = if (goodResponse.paid != null && goodResponse.paid != 0) {
            Good.GoodPaidStatus.PAID
        } else {
            Good.GoodPaidStatus.NOT_PAID
        }
    }

    fun getFinanceOperation(
        response: FinanceOperationsResponse.FinanceOperationResponse
    ): FinanceOperation = FinanceOperation().apply {
        id = response.id
        timeConfirm = DateHelper.getDateTime(response.timeConfirm)
        amount = response.amount
        // Any refund value other than 0 counts as a refund, for example 1 or -1.
        type = getFinanceOperationType(response.refund)
        cashType = getFinanceOperationCashType(response)
        payerName = response.payerName
    }

    private fun getFinanceOperationType(refund: Int): FinanceOperationType {
        return if (refund == 0) FinanceOperationType.PAYMENT else FinanceOperationType.REFUND
    }

    /**
     * Checks the amounts in a fixed order and returns the first channel with a non-zero amount.
     * For example, cash = 0, card = 50 and invoice = 30 gives CARD. When all four are zero, the
     * result falls back to CASH. The gateway amount goes through NumberUtils.equalTo, while the
     * other three use a direct float comparison.
     */
    private fun getFinanceOperationCashType(
        financeOperationResponse: FinanceOperationsResponse.FinanceOperationResponse
    ): FinanceOperationCashType {
        return when {
            financeOperationResponse.cash != 0.0f -> FinanceOperationCashType.CASH
            financeOperationResponse.cashlessCard != 0.0f -> FinanceOperationCashType.CARD
            financeOperationResponse.cashlessInvoice != 0.0f -> FinanceOperationCashType.INVOICE
            !NumberUtils.equalTo(financeOperationResponse.cashlessGateway, 0.0f) ->
                FinanceOperationCashType.ACQUIRING
            else -> FinanceOperationCashType.CASH
        }
    }

    fun getUndistributedSurveyAttachment(
        response: SurveysUndistributedResponse.FilePojo,
        survey: UndistributedSurvey?
    ): UndistributedSurveyAttachment {
        return UndistributedSurveyAttachment().apply {
            apiId = response.fileId
            fileName = response.filename
            this.survey = survey
        }
    }

    /**
     * Blanks are added in the collection's iteration order. An empty collection produces a request
     * with nothing added to blanks.
     */
    fun getSaveQuizRequest(blanks: Collection<QuizBlank>): SaveQuizRequest {
        val blanksDto = SaveQuizRequest()
        for (blank in blanks) {
            blanksDto.blanks.add(getBlank(blank))
        }
        return blanksDto
    }

    private fun getBlank(quizBlank: QuizBlank): SaveQuizRequest.Blank {
        val questionsDto = SaveQuizRequest.Blank()
        questionsDto.id = quizBlank.id
        // The outgoing indicator is identified by its apiId, not its local id. This matches the
        // way getQuizIndicator stores the server id in apiId.
        for (indicator in quizBlank.indicators) {
            questionsDto.indicators.add(getIndicator(indicator))
        }
        return questionsDto
    }

    private fun getIndicator(quizIndicator: QuizIndicator): SaveQuizRequest.Indicator {
        val indicator = SaveQuizRequest.Indicator()
        indicator.id = quizIndicator.apiId
        for (question in quizIndicator.questions) {
            // Answers are keyed by the question id as text, so each question yields one entry. A
            // question with no answer still sends its key, with a null value. Two questions with
            // the same id leave only the later value.
            indicator.values[question.id.toString()] = getQuestionValue(question)
        }
        return indicator
    }

    /**
     * Turns each result variant back into a plain value for the request body: a string, a double,
     * one RefValue, a list of RefValues, or null. This is the reverse of getQuizQuestionResult.
     */
    private fun getQuestionValue(question: QuizQuestion): Any? {
        return when (val questionResult = question.result) {
            is QuizQuestion.QuestionResult.StringResult -> questionResult.string
            is QuizQuestion.QuestionResult.DoubleResult -> questionResult.decimal
            is QuizQuestion.QuestionResult.RefResult -> {
                val refValue = questionResult.ref
                SaveQuizRequest.RefValue(refValue.refId, refValue.name)
            }
            is QuizQuestion.QuestionResult.RefArrayResult -> {
                val values = mutableListOf<SaveQuizRequest.RefValue>()
                for (value in questionResult.list) {
                    values.add(SaveQuizRequest.RefValue(value.refId, value.name))
                }
                values
            }
            is QuizQuestion.QuestionResult.EmptyResult -> null
        }
    }

    /**
     * files receives the apiId of each attachment, in the order the survey's attachments list
     * holds them.
     */
    fun getCreateUndistributedSurvey(survey: UndistributedSurvey): CreateUndistributedSurveyRequest =
        CreateUndistributedSurveyRequest().apply {
            name = survey.name
            dateSurvey = DateHelper.getApiDateStringForRequest(survey.date)
            survey.attachments.forEach { files.add(it.apiId) }
        }

    fun getBinding(response: BindingResponse): Binding {
        return Binding(
            id = response.id,
            bindingId = response.bindingId,
            maskedPan = response.maskedPan,
            displayLabel = response.displayLabel,
            expiryDate = response.expiryDate,
            createdAt = response.createdAt
        )
    }

    /**
     * A diet needs an id and a non-empty dateStart, or ApiResponseFormatException is thrown before
     * anything is parsed. Products are converted in response order, and a null entry in products
     * stops the loop with a NullPointerException from the !! operator.
     */
    fun getDiet(response: DietResponse.Diet): Diet {
        val diet = Diet()
        if (response.id == null) throw ApiResponseFormatException()
        if (Strings.isNullOrEmpty(response.dateStart)) throw ApiResponseFormatException()
        diet.id = response.id
        diet.dateStart = DateHelper.getDate(response.dateStart)
        diet.productList = ArrayList(response.products.size)
        for (productDto in response.products) {
            diet.productList.add(getDietProduct(productDto!!))
        }
        return diet
    }

    /**
     * A product needs an id and a non-empty name. Each frequency flag is true only when the
     * response value is exactly 1, so 0, 2 or null all give false.
     */
    private fun getDietProduct(dto: DietResponse.Product): DietProduct {
        val dietProduct = DietProduct()
        if (dto.id == null) throw ApiResponseFormatException()
        if (Strings.isNullOrEmpty(dto.name)) throw ApiResponseFormatException()
        dietProduct.id = dto.id
        dietProduct.name = dto.name
        dietProduct.always = dto.always == 1
        dietProduct.never = dto.never == 1
        dietProduct.seldom = dto.seldom == 1
        return dietProduct
    }

    /**
     * Both arguments are checked with Guava, so a null argument throws NullPointerException before
     * the account is built.
     */
    fun getAccount(response: LoginResponse, patient: Patient): Account {
        Preconditions.checkNotNull<LoginResponse>(response)
        Preconditions.checkNotNull<Patient>(patient)

        val account = Account()
        account.chatUserId = response.chatUserId
        account.chatUserToken = response.chatUserToken
        account.channelId = response.channelId
        // The same patient becomes both the current patient and loginPatient, so a freshly
        // logged-in account starts out acting as its own login patient.
        account.setPatient(patient)
        account.loginPatient = patient
        account.financesAccessGranted = response.financesAccessGranted

        account.state = getState(response.stateCode)
        return account
    }

    /**
     * Overwrites only the three chat fields on the given account and returns that same instance.
     */
    fun complementAccount(chatUserResponse: ChatUserResponse, account: Account): Account {
        account.chatUserId = chatUserResponse.chatUserId
        account.channelId = chatUserResponse.channelId
        account.chatUserToken = chatUserResponse.token
        return account
    }

    /**
     * Matching is exact and case-sensitive, so "active" or any unknown code maps to NONE.
     */
    fun getState(stateCode: String): Account.AccountState {
        return when (stateCode) {
            "BLOCKED" -> Account.AccountState.BLOCKED
            "ACTIVE" -> Account.AccountState.ACTIVE
            "CONTROL" -> Account.AccountState.CONTROL
            "HOLD" -> Account.AccountState.HOLD
            "AVERAGE" -> Account.AccountState.AVERAGE
            "SEVERE" -> Account.AccountState.SEVERE
            "DOC" -> Account.AccountState.DOC
            "DEAD" -> Account.AccountState.DEAD
            else -> Account.AccountState.NONE
        }
    }

    /**
     * A patient built from the login response is always marked as the main one (isMain = 1). Birth
     * date, gender and email are not set here.
     */
    fun getPatient(response: LoginResponse): Patient {
        Preconditions.checkNotNull<LoginResponse>(response)
        val patient = Patient()
        patient.id = response.patientId
        patient.longName = response.longName
        patient.avatarPreviewId = response.previewFileId
        patient.isMain = 1
        return patient
    }

    // Отличается getPatient() для родственника
    fun getPatient(relatedAccount: RelatedAccount): Patient {
        val patient = Patient()
        patient.id = relatedAccount.id
        patient.longName = relatedAccount.longName

        patient.dateBirth = DateHelper.getDate(relatedAccount.birthDate)
        patient.avatarId = relatedAccount.mainFileId
        patient.avatarPreviewId = relatedAccount.previewFileId
        // Only a gender value of exactly 0 gives MALE. A null value or any other number gives
        // FEMALE.
        patient.gender =
            if (relatedAccount.gender == null || relatedAccount.gender != 0) Gender.FEMALE else Gender.MALE
        patient.email = relatedAccount.email
        patient.representName = relatedAccount.representName
        patient.isMain = relatedAccount.isMain
        patient.financesAccessGranted = relatedAccount.financesAccessGranted

        return patient
    }

    /**
     * The ids must match, or Guava throws IllegalArgumentException. Every listed field is then
     * overwritten, including with nulls. This differs from the Patient-to-Patient overload, which
     * keeps old values when the new ones are null.
     */
    fun complementPatient(relatedAccount: RelatedAccount, existing: Patient): Patient {
        Preconditions.checkArgument(relatedAccount.id == existing.id)

        existing.longName = relatedAccount.longName
        existing.dateBirth = DateHelper.getDate(relatedAccount.birthDate)
        existing.avatarId = relatedAccount.mainFileId
        existing.avatarPreviewId = relatedAccount.previewFileId
        existing.gender =
            if (relatedAccount.gender == null || relatedAccount.gender != 0) Gender.FEMALE else Gender.MALE
        existing.email = relatedAccount.email
        existing.representName = relatedAccount.representName
        existing.isMain = relatedAccount.isMain
        existing.financesAccessGranted = relatedAccount.financesAccessGranted

        return existing
    }

    /**
     * Each time string is joined to the day with a single space before parsing. A day D and start
     * time T are parsed as "D T".
     */
    fun getAppointment(response: AppointmentResponse, patient: Patient): Appointment {
        val appointment = Appointment()
        appointment.id = response.id
        appointment.doctorName = response.staffName
        appointment.specialty = response.staffSpecialtyName
        appointment.startDate = DateHelper.getDateTime(response.day + " " + response.timeStart)
        appointment.endDate = DateHelper.getDateTime(response.day + " " + response.timeEnd)
        appointment.clinic = response.clinicName
        appointment.patient = patient
        return appointment
    }

    /**
     * Merges into existingPatient in place. A field is replaced only when newPatient has a
     * non-null value for it, so a null avatarId in newPatient keeps the old avatarId. isMain and
     * financesAccessGranted are never touched by this merge.
     */
    fun complementPatient(existingPatient: Patient, newPatient: Patient): Patient =
        existingPatient.apply {
            id = newPatient.id ?: this.id
            longName = newPatient.longName ?: this.longName
            avatarId = newPatient.avatarId ?: this.avatarId
            avatarPath = newPatient.avatarPath ?: this.avatarPath
            avatarPreviewId = newPatient.avatarPreviewId ?: this.avatarPreviewId
            avatarPreviewPath = newPatient.avatarPreviewPath ?: this.avatarPreviewPath
            dateBirth = newPatient.dateBirth ?: this.dateBirth
            gender = newPatient.gender ?: this.gender
            representName = newPatient.representName ?: this.representName
            email = newPatient.email ?: this.email
        }

    // Quiz
    fun getQuiz(quizDto: QuizzezResponse.QuizDto, patient: Patient): Quiz {
        // The quiz name is taken from surveyType.
        return Quiz().apply {
            id = quizDto.id
            name = quizDto.surveyType

            // The start prefers timeStartPlan parsed as a date-time with zone. Only when
            // timeStartPlan is null or empty is dateSurvey used as a plain date. If parsing
            // returns null, dateBegin keeps its previous value.
            if (!Strings.isNullOrEmpty(quizDto.timeStartPlan)) {
                val parsedStartTime = DateHelper.getDateTimeWithZone(quizDto.timeStartPlan)
                dateBegin =
                    parsedStartTime ?: dateBegin
            } else {
                val parsedStartDate = DateHelper.getDate(quizDto.dateSurvey)
                dateBegin = parsedStartDate ?: dateBegin
            }

            // dateEnd has no fallback. Without dateEndPlan it keeps the value Quiz was created
            // with.
            if (!Strings.isNullOrEmpty(quizDto.dateEndPlan)) {
                val parsedEndTime = DateHelper.getDateTimeWithZone(quizDto.dateEndPlan)
                dateEnd = parsedEndTime ?: dateEnd
            }
            this.patient = patient
            status = getQuizStatus(quizDto.stateCode)
            staff = quizDto.staffCreate
        }
    }

    /**
     * The caller supplies the blank's own orderIndex, while indicators are numbered from 0 in
     * response order. Each indicator gets the whole blank as its parent. Once built, it runs
     * visibility and file rule extraction against the blank's quizSettings.
     */
    fun getQuizBlank(
        dto: QuizResponse.Blank,
        orderIndex: Int
    ): QuizBlank {
        val blank = QuizBlank(
            id = dto.id,
            title = dto.blankName,
            orderIndex = orderIndex,
            indicators = ArrayList(dto.indicators.size)
        )
        // Both lists are copied, so the blank does not hold the DTO's own list objects.
        blank.quizRefWeights = dto.quizRefWeights.toList()
        blank.quizSettings = dto.quizSettings.toList()
        var indicatorOrderIndex = 0
        for (indicatorDto in dto.indicators) {
            blank.indicators.add(
                getQuizIndicator(
                    indicatorDto, dto.columnGroups, blank, indicatorOrderIndex
                ).apply {
                    extractVisibilityRules(dto.quizSettings)
                    extractFileRules(dto.quizSettings)
                }
            )
            indicatorOrderIndex++
        }
        return blank
    }

    /**
     * A missing id becomes 0 and a missing name becomes an empty name, so this public overload
     * never fails on nulls. The private overload below copies its values as they are.
     */
    fun getQuestionDictionaryValue(refResponse: QuestionRefResponse): QuizQuestion.DictionaryValue {
        return QuizQuestion.DictionaryValue(refResponse.id ?: 0, refResponse.name ?: "")
    }

    private fun getQuestionDictionaryValue(refValue: QuizResponse.QuestionValue): QuizQuestion.DictionaryValue {
        return QuizQuestion.DictionaryValue(refValue.id, refValue.name)
    }

    /**
     * Settings are indexed by column id first. When two settings list the same column id, the one
     * read later wins. Every column of the indicator must appear in some setting, or the !!
     * lookups throw NullPointerException.
     */
    private fun getQuizIndicator(
        dto: QuizResponse.Indicator,
        questionSettings: List<QuizResponse.QuestionSetting>,
        blank: QuizBlank,
        orderIndex: Int
    ): QuizIndicator {
        // The local id and the server id are kept apart: id is localId and apiId is the DTO's id.
        val indicator = QuizIndicator(
            id = dto.localId,
            apiId = dto.id,
            name = dto.name,
            orderIndex = orderIndex,
            questions = ArrayList(dto.columns.size),
            files = dto.files.map {
                QuizIndicator.Attachment(
                    id = it.id,
                    filename = it.filename
                )
            }.toMutableList()
        ).also {
            it.blank = blank
        }
        val colIdToSetting = mutableMapOf<Int, QuizResponse.QuestionSetting>()
        val colIdToEditorSetting = mutableMapOf<Int, QuizResponse.QuestionSettingEditor>()
        for (quizSetting in questionSettings) {
            for (columnSetting in quizSetting.columns) {
                colIdToSetting[columnSetting.id] = quizSetting
                colIdToEditorSetting[columnSetting.id] = columnSetting
            }
        }
        // The question index advances only for questions that are kept, so hidden ones leave no
        // gaps. For example, if column A is hidden and B and C are visible, B gets 0 and C gets 1.
        var questionOrderIndex = 0
        for (column in dto.columns) {
            val columnSetting = colIdToSetting[column.id]!!
            val columnSettingEditor = colIdToEditorSetting[column.id]!!
            getQuizQuestion(
                indicator.apiId,
                column,
                columnSetting,
                columnSettingEditor,
                questionOrderIndex
            )?.let { question ->
                indicator.questions.add(question)
                questionOrderIndex++
            }
        }
        return indicator
    }

    /**
     * Returns null for a question whose visible setting counts as false, and getQuizIndicator then
     * skips it. Its text comes from the shared setting, not from the column itself.
     */
    private fun getQuizQuestion(
        indicatorIdApi: Int, questionDto: QuizResponse.Question,
        questionSetting: QuizResponse.QuestionSetting,
        questionSettingEditor: QuizResponse.QuestionSettingEditor,
        orderIndex: Int
    ): QuizQuestion? {
        if (questionDto.settings.visible.isFalse()) {
            return null
        }
        // The type is worked out once, from the editor flags, and then drives how the raw value is
        // parsed.
        val expectedType =
            getExpectedType(questionSettingEditor)
        return QuizQuestion(
            id = questionDto.id,
            indicatorIdApi = indicatorIdApi,
            text = questionSetting.name,
            expectedType = expectedType,
            appearance = getQuizQuestionAppearance(
                questionDto.settings,
                orderIndex
            ),
            result = getQuizQuestionResult(
                questionDto.value,
                expectedType
            )
        )
    }

    /**
     * Visibility and editability come from the question's settings, while the order index comes
     * from the caller's count of kept questions.
     */
    private fun getQuizQuestionAppearance(
        settings: QuizResponse.QuestionAppearance,
        orderIndex: Int
    ): QuizQuestion.Appearance {
        return QuizQuestion.Appearance(
            visibility = settings.visible.toBool(),
            editable = settings.editable.toBool(),
            orderIndex = orderIndex,
            defaultValue = settings.defaultValue
        )
    }

    /**
     * A null value is always EmptyResult, whatever the type. For STRING, any value is stored
     * through toString. For DOUBLE, the text goes through Guava's Doubles.tryParse, so "12.5"
     * gives 12.5 and "abc" gives EmptyResult. For REF, a value that cannot be read as an id/name
     * map also gives EmptyResult.
     */
    private fun getQuizQuestionResult(
        value: Any?,
        type: QuizQuestion.ExpectedType
    ): QuizQuestion.QuestionResult {
        if (value == null) {
            return QuizQuestion.QuestionResult.EmptyResult
        }

        return when (type) {
            QuizQuestion.ExpectedType.STRING -> {
                QuizQuestion.QuestionResult.StringResult(value.toString())
            }
            QuizQuestion.ExpectedType.DOUBLE -> {
                val decimal = Doubles.tryParse(value.toString())
                if (decimal == null) {
                    QuizQuestion.QuestionResult.EmptyResult
                } else {
                    QuizQuestion.QuestionResult.DoubleResult(decimal)
                }
            }
            QuizQuestion.ExpectedType.REF -> {
                val qRef = getQuizQuestionRefValue(value)
                if (qRef == null) {
                    QuizQuestion.QuestionResult.EmptyResult
                } else {
                    QuizQuestion.QuestionResult.RefResult(
                        ref = getQuestionDictionaryValue(qRef)
                    )
                }
            }
            QuizQuestion.ExpectedType.REF_ARRAY -> {
                // Only a List or an Array is accepted as the raw list. Any other value becomes an
                // empty list, which yields a RefArrayResult with no items rather than EmptyResult.
                val rawList = when(value) {
                    is List<*> -> value
                    is Array<*> -> value.toList()
                    else -> null
                }
                // Null elements are not tolerated. A raw list such as [map, null] has size 2 but
                // only 1 element after filtering, so error throws IllegalStateException.
                val list = rawList.orEmpty().filterNotNull().also {
                    if (rawList != null
                        && rawList.size != it.size) {
                        error("castToList incorrect type")
                    }
                }
                // Elements that are not readable id/name maps are dropped without an error, so the
                // result can be shorter than the raw list.
                val refValues: List<QuizResponse.QuestionValue> = list.mapNotNull {
                    getQuizQuestionRefValue(it)
                }
                QuizQuestion.QuestionResult.RefArrayResult(
                    list = refValues.map { getQuestionDictionaryValue(it) }
                )
            }
        }
    }


    /**
     * The flags are tested in a fixed order: decimal, then ref, then ref array. If several are
     * set, the first one wins. If none is set, the type is STRING.
     */
    private fun getExpectedType(questionSettingEditor: QuizResponse.QuestionSettingEditor): QuizQuestion.ExpectedType {
        return when {
            questionSettingEditor.isResultDecimal?.isTrue() == true -> QuizQuestion.ExpectedType.DOUBLE
            questionSettingEditor.isResultRef?.isTrue() == true -> QuizQuestion.ExpectedType.REF
            questionSettingEditor.isResultRefArray?.isTrue() == true -> QuizQuestion.ExpectedType.REF_ARRAY
            else -> QuizQuestion.ExpectedType.STRING
        }
    }

    /**
     * Reads an id/name pair from a Gson LinkedTreeMap, the map Gson produces for a JSON object
     * held as Any. Every key must be a string. The id may be a Double, as Gson gives for untyped
     * numbers, or an Int. A Double is truncated by toInt, so 7.0 becomes 7 and 7.9 also becomes 7.
     * A missing id, an id of another type, or a null name gives null.
     */
    private fun getQuizQuestionRefValue(value: Any?): QuizResponse.QuestionValue? {
        if (value !is LinkedTreeMap<*, *>) {
            return null
        }
        return if (value.keys.isNotEmpty() && !value.keys.all { it is String }) {
            null
        } else when (value["id"]) {
            is Double -> {
                val id = (value["id"] as Double).toInt()
                if (value["name"] != null) {
                    QuizResponse.QuestionValue(id, value["name"].toString())
                } else null
            }
            is Int -> {
                val id = value["id"] as Int
                if (value["name"] != null) {
                    QuizResponse.QuestionValue(id, value["name"].toString())
                } else null
            }
            else -> null
        }
    }

    /**
     * Matching is exact and case-sensitive, and any unknown state code maps to NONE.
     */
    private fun getQuizStatus(status: String) =
        when (status) {
            "CREATED" -> Quiz.Status.CREATED
            "APPOINTED" -> Quiz.Status.APPOINTED
            "FILLED" -> Quiz.Status.FILLED
            "OVERDUE" -> Quiz.Status.OVERDUE
            "VERIFIED" -> Quiz.Status.VERIFIED
            else -> Quiz.Status.NONE
        }
}
