/*
 * Declares the app's REST endpoints as a Retrofit interface whose methods return RxJava 2 Single
 * or Completable sources, so no request is sent until a caller subscribes. The endpoints cover
 * account login and settings, patient finance history and payments, diets, appointments, surveys
 * with their file attachments, and chat setup. Most methods wrap the parsed body in Retrofit's
 * Response, so a non-2xx status still arrives as a success carrying the status code and error
 * body, while transport failures arrive as errors. Paths are relative to the base URL of the
 * Retrofit instance that creates this interface.
 */
package com.cylaria.clientapp.data.api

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
import com.cylaria.clientapp.data.api.dto.CreateAccountRequest
import com.cylaria.clientapp.data.api.dto.CreateOrderRequest
import com.cylaria.clientapp.data.api.dto.CreateUndistributedSurveyRequest
import com.cylaria.clientapp.data.api.dto.DietResponse
import com.cylaria.clientapp.data.api.dto.FinanceOperationsResponse
import com.cylaria.clientapp.data.api.dto.FinanceTotalResponse
import com.cylaria.clientapp.data.api.dto.GetUnseenResponse
import com.cylaria.clientapp.data.api.dto.GoodsResponse
import com.cylaria.clientapp.data.api.dto.GooglePaymentRequest
import com.cylaria.clientapp.data.api.dto.LoginRequest
import com.cylaria.clientapp.data.api.dto.LoginResponse
import com.cylaria.clientapp.data.api.dto.LoginViaPinRequest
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
import com.cylaria.clientapp.data.model.SurveyBlank

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations; each method maps to one
 * HTTP call, and its return type parameters decide which converter parses the reply.
 */
interface ApiService {

    /**
     * Both login overloads post to the same path, and Kotlin picks one by the static type of the
     * request object, so password and PIN logins differ only in the serialized body.
     */
    @POST("account/login")
    fun login(@Body loginRequest: LoginRequest): Single<Response<LoginResponse>>

    @POST("account/login")
    fun login(@Body loginRequest: LoginViaPinRequest): Single<Response<LoginResponse>>

    @POST("account")
    fun createAccount(@Body body: CreateAccountRequest): Single<Response<*>>

    /**
     * Returns the raw body without a Response wrapper, so unlike most methods here a non-2xx
     * status surfaces as an HttpException error on the Single rather than as a success.
     */
    @PUT("account/pincode")
    fun setPinCode(@Body body: AddPinCodeRequest): Single<ResponseBody>

    /**
     * The page value is fixed in the annotation, so every call sends the same "[0,10]" page, and
     * callers cannot request other pages through this method.
     */
    @GET("account/related/list?page=[0,10]")
    fun getRelatedAccountList(): Single<Response<MutableCollection<RelatedAccount>>>

    @GET("account/{id}")
    fun getAccount(@Path("id") id: Int): Single<Response<AccountResponse>>

    /**
     * Retrofit substitutes the id into the path and URL-encodes it; the reply is left unparsed as
     * a ResponseBody.
     */
    @PUT("account/email/{patientId}")
    fun changePatientEmail(@Path("patientId") patientId: Int, @Body body: ChangePatientEmailRequest): Single<Response<ResponseBody>>

    @PUT("account/phone")
    fun changePhoneNumber(@Body body: ChangePhoneNumberRequest): Single<Response<ResponseBody>>

    @PUT("account/password")
    fun changePassword(@Body body: ChangePasswordRequest): Single<Response<ResponseBody>>

    /**
     * These "seen" PUTs send no body and carry only the patient id in the path; callers learn the
     * outcome from the Response status.
     */
    @PUT("patient/{patientId}/finance/operations/seen")
    fun financeOperationsSeen(@Path("patientId") patientId: Int): Single<Response<ResponseBody>>

    @PUT("patient/{patientId}/finance/goods/seen")
    fun financeGoodsSeen(@Path("patientId") patientId: Int): Single<Response<ResponseBody>>

    /**
     * The four finance operation methods hit the same URL and differ only in which query
     * parameters they add. Every parameter is non-null, so Retrofit always sends each one, and a
     * range with only one bound needs the FromDate or ToDate variant rather than an empty value.
     * Date strings are sent exactly as given, after URL encoding.
     */
    @GET("finance/operations")
    fun getFinanceOperations(@Query("patientId") patientId: Int,
                             @Query("page") page: String): Single<Response<FinanceOperationsResponse>>

    @GET("finance/operations")
    fun getFinanceOperations(@Query("patientId") patientId: Int,
                             @Query("dateFrom") dateFrom: String,
                             @Query("dateTo") dateTo: String,
                             @Query("page") page: String): Single<Response<FinanceOperationsResponse>>
    @GET("finance/operations")
    fun getFinanceOperationsFromDate(@Query("patientId") patientId: Int,
                             @Query("dateFrom") dateFrom: String,
                             @Query("page") page: String): Single<Response<FinanceOperationsResponse>>

    @GET("finance/operations")
    fun getFinanceOperationsToDate(@Query("patientId") patientId: Int,
                             @Query("dateTo") dateTo: String,
                             @Query("page") page: String): Single<Response<FinanceOperationsResponse>>


    /**
     * Same pattern as the operation list: one URL, with one query set for each combination of date
     * bounds, but no paging parameter.
     */
    @GET("finance/total")
    fun getFinanceTotal(@Query("patientId") patientId: Int): Single<Response<FinanceTotalResponse>>

    @GET("finance/total")
    fun getFinanceTotal(@Query("patientId") patientId: Int,
                        @Query("dateFrom") dateFrom: String,
                        @Query("dateTo") dateTo: String): Single<Response<FinanceTotalResponse>>

    @GET("finance/total")
    fun getFinanceTotalFromDate(@Query("patientId") patientId: Int,
                        @Query("dateFrom") dateFrom: String): Single<Response<FinanceTotalResponse>>
    @GET("finance/total")
    fun getFinanceTotalToDate(@Query("patientId") patientId: Int,
                        @Query("dateTo") dateTo: String): Single<Response<FinanceTotalResponse>>



    /**
     * Goods follow the operations layout: the patient and page are always sent, and the method
     * chosen decides whether zero, one or both date bounds are added.
     */
    @GET("finance/goods")
    fun getGoods(@Query("patientId") patientId: Int,
                 @Query("page") page: String) : Single<Response<GoodsResponse>>

    @GET("finance/goods")
    fun getGoods(@Query("patientId") patientId: Int,
             @Query("dateFrom") dateFrom: String,
             @Query("dateTo") dateTo: String,
             @Query("page") page: String) : Single<Response<GoodsResponse>>

    @GET("finance/goods")
    fun getGoodsFromDate(@Query("patientId") patientId: Int,
                         @Query("dateFrom") dateFrom: String,
                         @Query("page") page: String) : Single<Response<GoodsResponse>>

    @GET("finance/goods")
    fun getGoodsToDate(@Query("patientId") patientId: Int,
                         @Query("dateTo") dateTo: String,
                         @Query("page") page: String) : Single<Response<GoodsResponse>>

    /**
     * Posts the order for the patient in the path and parses the reply into UrlForOrderPayment;
     * what is done with that result is up to the caller.
     */
    @POST("patient/{patientId}/finance/register/order")
    fun createOrder(@Path("patientId") patientId: Int, @Body body: CreateOrderRequest): Single<Response<UrlForOrderPayment>>

    @GET("patient/{patientId}/finance/bindings")
    fun getFinanceBindings(@Path("patientId") patientId: Int): Single<Response<MutableList<BindingResponse>>>

    /**
     * Shares its path and request type with getTestCode; the two differ only in which DTO the same
     * reply is parsed into.
     */
    @POST("account/send/code")
    fun getCode(@Body codeRequest: CodeRequest): Single<Response<SuccessResponse>>

    /**
     * Posts the Google Pay data for the patient in the path and parses the outcome into
     * ResultGooglePayment.
     */
    @POST("patient/{patientId}/finance/do/google/payment")
    fun googlePayment(@Path("patientId") patientId: Int, @Body data: GooglePaymentRequest): Single<Response<ResultGooglePayment>>

    @GET("patient/{patientId}/diets")
    fun getDiets(@Path("patientId") patientId: Int): Single<Response<DietResponse>>

    @PUT("patient/{patientId}/diets/seen")
    fun dietSeen(@Path("patientId") patientId: Int): Single<Response<ResponseBody>>

    @GET("unseen")
    fun getUnseenPushes(): Single<Response<GetUnseenResponse>>

    @GET("patient/{patientId}/appointments")
    fun getAppointments(@Path("patientId") patientId: Int): Single<Response<List<AppointmentResponse>>>

    @PUT("patient/{patientId}/appointments/seen")
    fun setAppointmentsAsSeen(@Path("patientId") patientId: Int): Single<Response<ResponseBody>>

    /**
     * Uses the same URL template as getSurveys(Int, String) but parses the reply as
     * QuizzezResponse. The "[0,999]" page value is fixed in the path, and Retrofit keeps that
     * static query on every call.
     */
    @GET("patient/{patientId}/surveys/{formCode}?page=[0,999]")
    fun getQuizzes(@Path("patientId") patientId: Int, @Path("formCode") formCode: String): Single<Response<QuizzezResponse>>

    @GET("patient/{patientId}/survey/quiz/{quizId}")
    fun getQuiz(@Path("patientId") patientId: Int, @Path("quizId") quiz: Int): Single<Response<QuizResponse>>

    @GET("survey/column/{columnId}/refs")
    fun getQuestionRefs(@Path("columnId") columnId: Int): Single<Response<MutableList<QuestionRefResponse>>>

    /**
     * The PUT sends the serialized SaveQuizRequest for the quiz identified by both path ids.
     */
    @PUT("patient/{patientId}/survey/quiz/{quizId}")
    fun saveQuiz(
            @Path("patientId") patientId: Int,
            @Path("quizId") quizId: Int,
            @Body body: SaveQuizRequest
    ): Single<Response<ResponseBody>>

    /**
     * fileId is a String here, unlike the Int ids of quiz and survey files, and is encoded into
     * the path segment. The ResponseBody is a stream, so the caller must read or close it.
     */
    @GET("patient/file/{patientId}/{fileId}")
    fun downloadPatientFile(@Path("patientId") patientId: Int, @Path("fileId") fileId: String): Single<Response<ResponseBody>>

    @GET("patient/{patientId}/surveys/undistributed?page=[0,999]")
    fun getUndistributedSurveys(@Path("patientId") patientId: Int): Single<Response<SurveysUndistributedResponse>>

    /**
     * Creation and change share the same request DTO: creation posts to the collection path, while
     * change puts to the path that includes surveyId.
     */
    @POST("patient/{patientId}/survey/undistributed/")
    fun createUndistributedSurvey(@Path("patientId") patientId: Int, @Body bodyObject: CreateUndistributedSurveyRequest): Single<Response<ResponseBody>>

    @PUT("patient/{patientId}/survey/undistributed/{surveyId}")
    fun changeUndistributedSurvey(@Path("patientId") patientId: Int, @Path("surveyId") surveyId: Int, @Body bodyObject: CreateUndistributedSurveyRequest): Single<Response<ResponseBody>>

    @PUT("patient/{patientId}/surveys/{formCode}/seen")
    fun quizSeen(@Path("patientId") patientId: Int, @Path("formCode") formCode: String): Single<Response<ResponseBody>>

    @POST("chat/user")
    fun createChat(): Single<Response<ChatUserResponse>>

    /**
     * Overloaded with the labs getSurveys further down; a String formCode selects this one, and an
     * Int surveyId selects the other.
     */
    @GET("patient/{patientId}/surveys/{formCode}?page=[0,999]")
    fun getSurveys(@Path("patientId") patientId: Int, @Path("formCode") formCode: String): Single<Response<SurveysResponse>>


    @GET("patient/{patientId}/survey/{formCode}/blanks/{surveyId}?page=[0,999]")
    fun getSurveyReport(@Path("patientId") patientId: Int,
                        @Path("formCode") formCode: String, @Path("surveyId") surveyId: Int): Single<Response<ResponseBody>>

    @GET("patient/{patientId}/survey/labs/blanks/{id}")
    fun getInfoBlank(@Path("patientId") patientId: Int, @Path("id") blankId: Int): Single<Response<SurveyBlank>>



    @Multipart
    @POST("patient/{patientId}/quiz/file")
    fun createQuizAttachments(@Path("patientId") patientId: Int, @Part("patientBlankId") blankId: Int,
                              @Part("indicatorId") indicatorId: Int,
                              @Part files: List<MultipartBody.Part>): Single<Response<List<Int>>>

    /**
     * The Completable ignores the body: completion means a 2xx status, and any other status or
     * transport failure is delivered as an error.
     */
    @DELETE("patient/{patientId}/quiz/file/{fileId}/delete")
    fun deleteQuizAttachment(@Path("patientId") patientId: Int, @Path("fileId") attachmentId: Int): Completable


    @GET("patient/{patientId}/quiz/file/{fileId}")
    fun fetchQuizAttachment(@Path("patientId") patientId: Int, @Path("fileId") attachmentId: Int): Single<Response<ResponseBody>>

    @GET("patient/{patientId}/survey/labs/{surveyId}/blanks")
    fun getSurveys(@Path("patientId") patientId: Int, @Path("surveyId") surveyId: Int): Single<Response<ResponseBody>>


    /**
     * Single-file variant of the upload: the caller builds the part with its own name and content
     * type, and the new id comes back in NewIdResponse.
     */
    @Multipart
    @POST("patient/{patientId}/survey/file/")
    fun createSurveyFile(
            @Path("patientId") patientId: Int,
            @Part filePart: MultipartBody.Part
    ): Single<Response<NewIdResponse>>

    @GET("patient/{patientId}/survey/file/{fileId}")
    fun getSurveyAttachment(
            @Path("patientId") patientId: Int,
            @Path("fileId") id: Int
    ): Single<Response<ResponseBody>>

    /**
     * formCode is placed in the path and selects which form's empty blanks are listed.
     */
    @GET("patient/{patientId}/survey/{formCode}/blanks/empty")
    fun getEmptySurveys(@Path("patientId") patientId: Int,
                        @Path("formCode") formCode: String): Single<Response<MutableList<SurveyEmptyBlankResponse>>>

    /**
     * Same path and body as getCode, but the reply is parsed into CodeResponse instead of
     * SuccessResponse.
     */
    @POST("account/send/code")
    fun getTestCode(@Body codeRequest: CodeRequest): Single<Response<CodeResponse>>
}
