/*
 * Turns the raw HTTP responses from the injected ApiService into either a result value or an error
 * in the RxJava chain. Nearly every method calls the matching service method, then in map checks
 * the Response with checkResponse (JSON endpoints) or checkResponseCode (most raw file downloads)
 * and emits body(); calls returning Completable discard that value with ignoreElement. The
 * filtered finance and goods methods pick one of several endpoint variants depending on which
 * DateRange dates are set, and the upload methods build multipart parts from MultipartFileRequest.
 * The class keeps no state besides apiService, and failures reach subscribers as ApiException or
 * NotAuthorizationException thrown inside map.
 */
package com.cylaria.clientapp.data.api

import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.cylaria.chat.data.rest.pojo.AddPinCodeRequest
import com.cylaria.clientapp.data.api.dto.AccountResponse
import com.cylaria.clientapp.data.api.dto.AppointmentResponse
import com.cylaria.clientapp.data.api.dto.BindingResponse
import com.cylaria.clientapp.data.api.dto.ChangePasswordRequest
import com.cylaria.clientapp.data.api.dto.ChangePatientEmailRequest
import com.cylaria.clientapp.data.api.dto.ChangePhoneNumberRequest
import com.cylaria.clientapp.data.api.dto.ChatUserResponse
import com.cylaria.clientapp.data.api.dto.CodeRequest
import com.cylaria.clientapp.data.api.dto.CodeResponse
import com.cylaria.clientapp.data.api.dto.CreateOrderRequest
import com.cylaria.clientapp.data.api.dto.CreateUndistributedSurveyRequest
import com.cylaria.clientapp.data.api.dto.DietResponse
import com.cylaria.clientapp.data.api.dto.ErrorResponse
import com.cylaria.clientapp.data.api.dto.FinanceOperationsResponse
import com.cylaria.clientapp.data.api.dto.FinanceTotalResponse
import com.cylaria.clientapp.data.api.dto.GetUnseenResponse
import com.cylaria.clientapp.data.api.dto.GoodsResponse
import com.cylaria.clientapp.data.api.dto.GooglePaymentRequest
import com.cylaria.clientapp.data.api.dto.LoginRequest
import com.cylaria.clientapp.data.api.dto.LoginResponse
import com.cylaria.clientapp.data.api.dto.LoginViaPinRequest
import com.cylaria.clientapp.data.api.dto.MultipartFileRequest
import com.cylaria.clientapp.data.api.dto.NewIdResponse
import com.cylaria.clientapp.data.api.dto.QuestionRefResponse
import com.cylaria.clientapp.data.api.dto.QuizResponse
import com.cylaria.clientapp.data.api.dto.QuizzezResponse
import com.cylaria.clientapp.data.api.dto.RelatedAccount
import com.cylaria.clientapp.data.api.dto.ResultGooglePayment
import com.cylaria.clientapp.data.api.dto.SaveQuizRequest
import com.cylaria.clientapp.data.api.dto.SuccessResponse
import com.cylaria.clientapp.data.api.dto.SurveyEmptyBlankResponse
import com.cylaria.clientapp.data.api.dto.SurveysResponse
import com.cylaria.clientapp.data.api.dto.SurveysUndistributedResponse
import com.cylaria.clientapp.data.api.dto.UrlForOrderPayment
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.QuizAttachment
import com.cylaria.clientapp.data.model.StaticRange
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.utils.LogHelper
import com.cylaria.utils.exception.ApiException
import com.cylaria.utils.exception.NotAuthorizationException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.net.HttpURLConnection
import java.util.Locale
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds only the injected service, so one instance can serve calls from any thread.
 */
class ApiClient @Inject constructor(
        private val apiService: ApiService
) {

    /**
     * Password login; checkNotNull throws NullPointerException at call time, before any Single is
     * built or subscribed.
     */
    fun login(request: LoginRequest) : Single<LoginResponse> {
        Preconditions.checkNotNull(request)
        return apiService.login(request)
                .map { response ->
                    checkResponse(response)
                    return@map response.body()
                }

    }

    /**
     * PIN login overload; it resolves to the ApiService login overload that takes
     * LoginViaPinRequest and shares the same response checking.
     */
    fun login(request: LoginViaPinRequest) : Single<LoginResponse> {
        Preconditions.checkNotNull(request)
        return apiService.login(request)
                .map { response ->
                    checkResponse(response)
                    return@map response.body()
                }

    }

    /**
     * Requests a code and emits only the SuccessResponse body once checkResponse has let the
     * status through.
     */
    fun getCode(request: CodeRequest) : Single<SuccessResponse> {
        Preconditions.checkNotNull(request)
        return apiService.getCode(request)
                .map { response ->
                    checkResponse(response)
                    return@map response.body()
                }
    }

    /**
     * Same request type as getCode but a different endpoint whose body is a CodeResponse rather
     * than a SuccessResponse.
     */
    fun getTestCode(request: CodeRequest) : Single<CodeResponse> {
        Preconditions.checkNotNull(request)
        return apiService.getTestCode(request)
                .map { response ->
                    checkResponse(response)
                    return@map response.body()
                }
    }
    /**
     * Emits the related accounts collection; an error status becomes an exception in the Single
     * instead of an empty collection.
     */
    fun getRelatedAccountList(): Single<Collection<RelatedAccount>> = apiService.getRelatedAccountList()
            .map { collectionResponse ->
                checkResponse(collectionResponse)
                return@map collectionResponse.body()
            }

    fun getAccount(patientId : Int): Single<AccountResponse> = apiService.getAccount(patientId)
            .map { response ->
                checkResponse(response)
                return@map response.body()
            }

    /**
     * Unlike the other Completable methods, no checkResponse runs here, so the Completable ends as
     * soon as the service Single succeeds, whatever it carries.
     */
    fun setPinCode(request: AddPinCodeRequest) : Completable =
            apiService.setPinCode(request).ignoreElement()

    /**
     * checkResponse runs before ignoreElement, so a failing status turns into an error of the
     * Completable rather than a silent completion.
     */
    fun changePassword(request: ChangePasswordRequest): Completable {
        return apiService.changePassword(request)
                .map { responseBodyResponse ->
                    checkResponse(responseBodyResponse)
                    return@map responseBodyResponse
                }
                .ignoreElement()
    }

    /**
     * Same check-then-discard pattern as changePassword, applied to the phone number endpoint.
     */
    fun changePhoneNumber(request: ChangePhoneNumberRequest): Completable {
        return apiService.changePhoneNumber(request)
                .map { responseBodyResponse ->
                    checkResponse(responseBodyResponse)
                    return@map responseBodyResponse
                }
                .ignoreElement()

    }

    /**
     * Creates the chat user on the server and emits the parsed ChatUserResponse.
     */
    fun createChat() : Single<ChatUserResponse> =
            apiService.createChat()
                    .map { response ->
                        checkResponse(response)
                        return@map response.body()
                    }


    /**
     * Only the status code is checked here, so an error body is never parsed as an ErrorResponse;
     * any non-2xx code fails with an exception.
     */
    fun downloadPatientFile(patientId: Int, fileId: String): Single<ResponseBody>  {
        return apiService.downloadPatientFile(patientId, fileId)
                .map { response ->
                    checkResponseCode(response.code())
                    return@map response.body()
                }
    }
    /**
     * Passes the "labs" form code, so only lab surveys are requested.
     */
    fun getSurveys (patientId: Int) : Single<SurveysResponse> = apiService.getSurveys(patientId, SURVEY_LAB_FORM_CODE).map { response ->
        checkResponse(response)
        return@map response.body()
    }

    /**
     * The Int surveyId selects the getSurveys overload that takes an Int instead of the form code
     * string, and the raw body is emitted after a status-code-only check.
     */
    fun getAllSurveyBlanks (patientId: Int, surveyId: Int) : Single<ResponseBody> =
            apiService.getSurveys(patientId, surveyId).map { response ->
                checkResponseCode(response.code())
                return@map response.body()
            }


    /**
     * Status-code-only check, so a 4xx error body is not parsed into a message.
     */
    fun getInfoBlank (patientId: Int,blankId: Int) : Single<SurveyBlank>  = apiService.getInfoBlank(patientId, blankId).map { response ->
        checkResponseCode(response.code())
        return@map response.body()
    }


    /**
     * Lab form code again, this time for blanks that have not been filled in.
     */
    fun getEmptySurveys(patientId: Int) : Single<List<SurveyEmptyBlankResponse>> = apiService.getEmptySurveys(patientId, SURVEY_LAB_FORM_CODE).map { response ->
        checkResponse(response)
        return@map response.body()
    }



    /**
     * Emits the patient's undistributed surveys after the usual checkResponse.
     */
    fun getUndistributedSurveys(patientId: Int): Single<SurveysUndistributedResponse> {
        return apiService.getUndistributedSurveys(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Not tied to a patient; emits the unseen-push summary for the current session.
     */
    fun getUnseenPushes(): Single<GetUnseenResponse> = apiService.getUnseenPushes().map { response ->
        checkResponse(response)
        return@map response.body()
    }


    /**
     * Although the result is a raw body, it goes through checkResponse, so an error status yields
     * the server's message from the JSON error body.
     */
    fun getSurveyReport(patientId: Int, surveyId: Int): Single<ResponseBody> {
        return apiService.getSurveyReport(patientId, SURVEY_LAB_FORM_CODE, surveyId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }


    /**
     * The response body is checked and then dropped; subscribers only learn success or failure.
     */
    fun createUndistributedSurvey(patientId: Int, request: CreateUndistributedSurveyRequest): Completable {
        return apiService.createUndistributedSurvey(patientId, request).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Same as createUndistributedSurvey but targets an existing survey by surveyId.
     */
    fun changeUndistributedSurvey(patientId: Int, surveyId: Int, request: CreateUndistributedSurveyRequest): Completable {
        return apiService.changeUndistributedSurvey(patientId, surveyId, request).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Emits the appointment list after the usual checkResponse.
     */
    fun getAppointments(patientId: Int): Single<List<AppointmentResponse>> {
        return apiService.getAppointments(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }
    /**
     * Marks appointments as seen; the server's body is discarded after checking.
     */
    fun setAppointmentsAsSeen(patientId: Int): Completable {
        return apiService.setAppointmentsAsSeen(patientId)
                .map { response ->
                    checkResponse(response)
                    return@map response.body()
                }
                .ignoreElement()

    }

    /**
     * Emits the diet data after the usual checkResponse.
     */
    fun getDiets(patientId: Int): Single<DietResponse> {
        return apiService.getDiets(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Marks diets as seen; only success or failure reaches the subscriber.
     */
    fun dietSeen(patientId: Int): Completable {
        return apiService.dietSeen(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Changes the patient email; checked like the other Completable updates.
     */
    fun changePatientEmail(patientId: Int, request: ChangePatientEmailRequest): Completable {
        return apiService.changePatientEmail(patientId, request).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Dates are sent as their toString form and the page range as a bracketed pair; with the
     * defaults and only dateFrom set, this calls getFinanceOperationsFromDate(patientId, dateFrom,
     * "[0,999]").
     */
    fun getFilteredFinanceOperations(patientId: Int, dateRange: DateRange = StaticRange(), startPageNumber: Int = 0, endPageNumber: Int = 999): Single<FinanceOperationsResponse> {
        val dateFrom = dateRange.dateFrom?.toString()
        val dateTo = dateRange.dateTo?.toString()
        // Built from the two page numbers, for example 0 and 999 give "[0,999]".
        val pageRange = "[$startPageNumber,$endPageNumber]"
        // Each null/non-null combination of the two dates maps to its own endpoint, and the fourth
        // branch sends no dates at all.
        val result = when {
            dateFrom != null && dateTo != null -> {
                apiService.getFinanceOperations(patientId, dateFrom, dateTo, pageRange)
            }
            dateFrom != null && dateTo == null -> {
                apiService.getFinanceOperationsFromDate(patientId, dateFrom, pageRange)
            }
            dateFrom == null && dateTo != null -> {
                apiService.getFinanceOperationsToDate(patientId, dateTo, pageRange)
            }
            else -> {
                apiService.getFinanceOperations(patientId, pageRange)
            }
        }
        // All four branches share this check, so the error handling does not depend on which
        // endpoint was picked.
        return result.map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * goodsIds and bindingId go into CreateOrderRequest unchanged, and the emitted value holds the
     * payment URL for the order.
     */
    fun createOrder(patientId: Int, goodsIds: List<Int>, bindingId: String = ""): Single<UrlForOrderPayment> {
        val request = CreateOrderRequest(goodsIds, bindingId)
        return apiService.createOrder(patientId, request).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    fun getFinanceBindings(patientId: Int): Single<List<BindingResponse>> {
        return apiService.getFinanceBindings(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * The request object is filled field by field with the token, amount and goods ids before
     * being sent.
     */
    fun googlePayment(patientId: Int, goodsIds: List<Int>, paymentToken: String, amount: Long): Single<ResultGooglePayment> {
        val request = GooglePaymentRequest()
        request.googlePaymentToken = paymentToken
        request.amount = amount
        request.patientGoodIds = goodsIds
        return apiService.googlePayment(patientId, request).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Same four-way date dispatch and page range format as getFilteredFinanceOperations, against
     * the goods endpoints.
     */
    fun getFilteredGoods(patientId: Int, dateRange: DateRange = StaticRange(), startPageNumber: Int = 0, endPageNumber: Int = 999): Single<GoodsResponse> {
        val dateFrom = dateRange.dateFrom?.toString()
        val dateTo = dateRange.dateTo?.toString()
        val pageRange = "[$startPageNumber,$endPageNumber]"
        val result = when {
            dateFrom != null && dateTo != null -> {
                apiService.getGoods(patientId, dateFrom, dateTo, pageRange)
            }
            dateFrom != null && dateTo == null -> {
                apiService.getGoodsFromDate(patientId, dateFrom, pageRange)
            }
            dateFrom == null && dateTo != null -> {
                apiService.getGoodsToDate(patientId, dateTo, pageRange)
            }
            else -> {
                apiService.getGoods(patientId, pageRange)
            }
        }
        return result.map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Marks finance operations as seen; checked and then discarded.
     */
    fun financeOperationsSeen(patientId: Int): Completable {
        return apiService.financeOperationsSeen(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Marks goods as seen, with the same check-then-discard pattern.
     */
    fun financeGoodsSeen(patientId: Int): Completable {
        return apiService.financeGoodsSeen(patientId).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * labsSeen and quizSeen call the same service method and differ only in the form code, "labs"
     * here.
     */
    fun labsSeen(patientId: Int): Completable {
        return apiService.quizSeen(patientId, SURVEY_LAB_FORM_CODE).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Same endpoint as labsSeen with the "quiz" form code.
     */
    fun quizSeen(patientId: Int): Completable {
        return apiService.quizSeen(patientId, SURVEY_QUIZ_FORM_CODE).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Same date dispatch as the other filtered calls but with no page range, because the total
     * endpoints take none.
     */
    fun getFilteredFinanceTotal(patientId: Int, dateRange: DateRange): Single<FinanceTotalResponse> {
        val dateFrom = dateRange.dateFrom?.toString()
        val dateTo = dateRange.dateTo?.toString()
        val result = when {
            dateFrom != null && dateTo != null -> {
                apiService.getFinanceTotal(patientId, dateFrom, dateTo)
            }
            dateFrom != null && dateTo == null -> {
                apiService.getFinanceTotalFromDate(patientId, dateFrom)
            }
            dateFrom == null && dateTo != null -> {
                apiService.getFinanceTotalToDate(patientId, dateTo)
            }
            else -> {
                apiService.getFinanceTotal(patientId)
            }
        }
        return result.map { response ->
            checkResponse(response)
            return@map response.body()
        }

    }

    /**
     * The file is wrapped as a request body with request.type as its media type and sent under the
     * form field "file" with the file's own name.
     */
    fun createSurveyFile(patientId: Int, request: MultipartFileRequest): Single<NewIdResponse> {
        val requestBody = request.file.asRequestBody(request.type)
        val part = MultipartBody.Part.createFormData("file", request.file.name, requestBody)
        return apiService.createSurveyFile(patientId, part).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    fun getUndistributedSurveyAttachment(patientId: Int, attachmentId: Int): Single<ResponseBody> {
        // Locale.ENGLISH keeps the %d formatting of the ids independent of the device locale.
        LogHelper.d(TAG, String.format(Locale.ENGLISH, "downloadUndistributedSurveyAttachment patientId=[%d], attachmentId=[%d]", patientId, attachmentId))
        return apiService.getSurveyAttachment(patientId, attachmentId).map { response ->
            checkResponseCode(response.code())
            return@map response.body()
        }
    }

    /**
     * Uses the "quiz" form code to list the patient's quizzes.
     */
    fun getQuizzes(patientId: Int): Single<QuizzezResponse> {
        return apiService.getQuizzes(patientId, SURVEY_QUIZ_FORM_CODE).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Emits a single quiz after the usual checkResponse.
     */
    fun getQuiz(patientId: Int, quizId: Int): Single<QuizResponse> {
        return apiService.getQuiz(patientId, quizId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Keyed by columnId only, with no patient id.
     */
    fun getQuestionRefs(columnId: Int): Single<List<QuestionRefResponse>> {
        return apiService.getQuestionRefs(columnId).map { response ->
            checkResponse(response)
            return@map response.body()
        }
    }

    /**
     * Saves quiz answers; the response body is checked and then dropped.
     */
    fun saveQuiz(patientId: Int, quizId: Int, request: SaveQuizRequest): Completable {
        return apiService.saveQuiz(patientId, quizId, request).map { response ->
            checkResponse(response)
            return@map response.body()
        }.ignoreElement()
    }

    /**
     * Every file becomes a part named "file", and the result pairs each returned id with the file
     * at the same index, so the server must not return more ids than files were sent.
     */
    fun createQuizAttachments(patientId: Int, blankId: Int, indicatorId: Int, request: List<MultipartFileRequest>): Single<List<QuizAttachment>> {
        val files = request.map {
            val requestBody = it.file.asRequestBody(it.type)
            MultipartBody.Part.createFormData("file", it.file.name, requestBody)
        }
        return apiService.createQuizAttachments(patientId, blankId, indicatorId, files).map { response ->
            checkResponse(response)
            val ids = response.body()
            // The returned ids follow the order of the uploaded files
            return@map ids?.mapIndexed { index, id ->
                val attachment = QuizAttachment()
                attachment.apiId = id
                attachment.blankId = blankId
                attachment.indicatorId = indicatorId
                attachment.name = request[index].file.name
                return@mapIndexed attachment
            }
        }
    }

    fun fetchQuizAttachment(patientId: Int, attachmentId: Int): Maybe<ResponseBody> {
        // Only 2xx responses are emitted, anything else completes empty
        return apiService.fetchQuizAttachment(patientId, attachmentId).filter {
            // The test compares the first digit of the decimal code, so 204 passes while 401 and
            // 404 are filtered out; no NotAuthorizationException is raised here.
            it.code().toString().first() == HTTP_SUCCESS_CODE
        }.map {
            return@map it.body()
        }
    }

    /**
     * Returns the service Completable directly, with no status check of its own.
     */
    fun deleteQuizAttachment(patientId: Int, attachmentId: Int): Completable {
        return apiService.deleteQuizAttachment(patientId, attachmentId)
    }

    /**
     * Order matters: a success returns at once, a missing error body throws a plain ApiException
     * even for 401, then 401 throws NotAuthorizationException, and only after that is the body
     * parsed.
     */
    private fun checkResponse(response: Response<*>) {
        if (!response.isSuccessful) {
            if (response.errorBody() == null) {
                throw ApiException()
            }
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw NotAuthorizationException()
            }
            val errorJson = response.errorBody()
            val gson = Gson()
            // string() reads the error body stream, so it can be consumed only once; unparseable
            // or empty content yields null and falls through to ApiException.
            val errorResponse = gson.fromJson<ErrorResponse>(errorJson?.string(), ErrorResponse::class.java)
                    ?: throw ApiException()
            // A failing status whose parsed body reports success does not throw, and the caller's
            // map continues with body().
            if (!errorResponse.success) {
                throw ApiException(errorResponse.msg)
            }
        }
    }

    /**
     * 401 and 500 are handled explicitly; any other code fails unless its first digit is '2', so
     * 302 or 404 throw while 201 passes.
     */
    private fun checkResponseCode(httpCode: Int) {
        when (httpCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                throw NotAuthorizationException()
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                throw ApiException()
            }
            else -> {
                if (httpCode.toString().first() != HTTP_SUCCESS_CODE) {
                    throw ApiException()
                }
            }
        }
    }

    /**
     * The form codes choose between lab and quiz data on shared survey endpoints.
     */
    companion object {
        const val TAG = "ApiClient"
        const val SURVEY_LAB_FORM_CODE = "labs"
        const val SURVEY_QUIZ_FORM_CODE = "quiz"
        /**
         * A Char, compared with the first character of the status code's decimal string.
         */
        const val HTTP_SUCCESS_CODE = '2'

    }
}
