/*
 * Signs a user in through the remote API, either with an SMS code or with a PIN. It maps the login
 * response to a patient and an account, and asks the server for a chat id when the account has
 * none. It then stores the patient through PatientRepository and sets the account on the shared
 * Session. The class also registers a PIN, marking it in AppSettings only after the server accepts
 * it. It fetches finance totals while online and caches them on the session's account, returning
 * the cached totals when offline.
 */
package com.cylaria.clientapp.data.repository

import com.google.common.base.Strings
import com.cylaria.chat.data.rest.pojo.AddPinCodeRequest
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.api.dto.ChangePasswordRequest
import com.cylaria.clientapp.data.api.dto.ChangePhoneNumberRequest
import com.cylaria.clientapp.data.api.dto.CodeRequest
import com.cylaria.clientapp.data.api.dto.LoginRequest
import com.cylaria.clientapp.data.api.dto.LoginResponse
import com.cylaria.clientapp.data.api.dto.LoginViaPinRequest
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.model.Account
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.utils.DateHelper
import com.cylaria.utils.Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected deviceId is copied into both login requests and the PIN request, so the server ties
 * each of them to this device id.
 */
class AccountRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val apiMapper: ApiMapper,
    private val utils: Utils,
    private val patientRepository: PatientRepository,
    private val appSettings: AppSettings,
    private val session: Session,
    @Named("property.deviceId")
    private val deviceId: String
) : Repository<Account> {

    override fun getAllFromDB(): Single<List<Account>>? {
        return null
    }

    override fun saveAllInDB(models: Collection<Account>) = null

    override fun find(id: Any): Maybe<Account>? {
        return null
    }

    /**
     * Completes only after patientRepository has created the patient, and only then stores the
     * account in the session. Returns null when patientRepository gives back no Completable.
     */
    override fun create(model: Account): Completable? {
        var completable: Completable? = null
        patientRepository.create(model.patient)?.let { cPatient ->
            completable = cPatient.
                andThen(Completable.create { emitter ->
                    val currentAccount =
                        session.account
                    // When the session already holds the same chat user but a different patient,
                    // the session's patient is kept. For example, if the session has patient 7 and
                    // the incoming account has patient 9 for the same chatUserId, model.patient
                    // becomes patient 7.
                    if (currentAccount != null &&
                        currentAccount.chatUserId == model.chatUserId &&
                        model.patient.id != currentAccount.patient.id
                    ) {
                        model.patient = currentAccount.patient
                    }
                    // The account replaces the session's current one and is saved at once, before
                    // completion is signalled.
                    session.setAccount(model).save()
                    emitter.onComplete()
                })
        }
        return completable
    }

    /**
     * Leaves the account in place: it only sets the session's cleared flag and saves it.
     */
    override fun deleteAll(): Completable {
        return Completable.create { emitter ->
            session.setCleared(true)
            session.save()
            emitter.onComplete()
        }
    }

    override fun deleteAll(models: Collection<Account>): Completable? {
        return null
    }

    override fun delete(model: Account): Completable? {
        return null
    }

    override fun update(model: Account): Completable? {
        return null
    }

    override fun updateAll(models: Collection<Account>): Observable<String>? {
        return null
    }

    /**
     * SMS-code login, where the code and birthDate may be null. Both login overloads share the
     * same post-processing in getProcessLoginResultObserver.
     */
    fun login(
        phoneNumber: String, code: String?,
        birthDate: String?, vendor: String?,
        version: String?
    ): Single<Account> {
        val request = LoginRequest().apply {
            username = phoneNumber
            this.birthDate = birthDate
            this.code = code
            deviceId = this@AccountRepository.deviceId
            this.vendor = vendor
            this.version = version
        }
        return apiClient.login(request)
            .flatMap { getProcessLoginResultObserver(it) }
    }

    /**
     * Залогиниться с помощью PinCode'а
     */
    fun login(
        phoneNumber: String, pinCode: String?,
        vendor: String?, version: String?
    ): Single<Account> {
        val request = LoginViaPinRequest().apply {
            username = phoneNumber
            setPinCode(pinCode)
            deviceId = this@AccountRepository.deviceId
            this.vendor = vendor
            this.version = version
        }
        return apiClient.login(request)
            .flatMap { getProcessLoginResultObserver(it) }
    }

    /**
     * Runs three steps in order: it maps the response to a patient and then to an account, fills
     * in a chat id if one is missing, and finally persists the account through create() and emits
     * that same account.
     */
    private fun getProcessLoginResultObserver(response: LoginResponse): Single<Account> {
        return Single.create<Account> { emitter ->
            val patient = apiMapper.getPatient(response)
            emitter.onSuccess(apiMapper.getAccount(response, patient))
        }.flatMap { account ->
            if (Strings.isNullOrEmpty(account.chatUserId)) {
                return@flatMap apiClient.createChat()
                    .map { patientChatId -> apiMapper.complementAccount(patientChatId, account) }
            } else {
                return@flatMap Single.just(account)
            }
        }
            .flatMap { account -> create(account)?.toSingle { account } }
    }

    fun getSmsCode(phoneNumber: String, vendor: String): Single<String> {
        val request = CodeRequest().apply {
            this.phoneNumber = phoneNumber
            this.vendor = vendor
        }
        // The production flavor sends a real SMS; other flavors get the code back from the test endpoint
        val smsService =
            if ("prod".startsWith("prod")) {
                apiClient.getCode(request).map { "" }
            } else {
                apiClient.getTestCode(request).map { it.code }
            }
        return smsService
    }

    fun setPinCode(phone: String, pinCode: String): Completable {
        val request = AddPinCodeRequest().apply {
            phoneNumber = phone
            deviceId = this@AccountRepository.deviceId
            pincode = pinCode
        }
        // The hasPin flag is set only after the server call completes, so a failed request leaves
        // authData as it was.
        return apiClient.setPinCode(request)
            .andThen(
                Completable.create { emitter ->
                    appSettings.authData = appSettings.authData.apply { hasPin = true }
                    emitter.onComplete()
                }
            )
    }

    fun changePassword(request: ChangePasswordRequest): Completable {
        return apiClient.changePassword(request)
    }

    fun changePhoneNumber(request: ChangePhoneNumberRequest): Completable {
        return apiClient.changePhoneNumber(request)
    }

    /**
     * Reads the account currently held in the session and gets its finance totals for the given
     * range.
     */
    fun getFilteredTotalFinanceInfo(dateRange: DateRange): Single<Account.FinanceInfo> {
        val account = session.account
        return getFilteredFinanceTotal(account, dateRange)
    }

    private fun getFilteredFinanceTotal(account: Account, dateRange: DateRange): Single<Account.FinanceInfo> {
        // When offline, no request is made, and the financeInfo already stored on the account is
        // returned as it is.
        return if (utils.isOnline()) {
            apiClient.getFilteredFinanceTotal(account.patient.id.toInt(), dateRange)
                .flatMap { remoteData ->
                    val financeInfo = Account.FinanceInfo()
                    // Timestamps missing from the response stay null instead of being parsed by
                    // DateHelper.
                    financeInfo.lastGoodTimeCreate = if (remoteData.lastGoodTimeCreate != null)
                        DateHelper.getDateTime(remoteData.lastGoodTimeCreate!!) else null
                    financeInfo.lastOperationTimeConfirm =
                        if (remoteData.lastOperationTimeConfirm != null)
                            DateHelper.getDateTime(remoteData.lastOperationTimeConfirm!!) else null
                    financeInfo.totalPaidAmount = remoteData.totalPaidAmount
                    financeInfo.totalUnpaidAmount = remoteData.totalUnpaidAmount
                    // The new totals replace any earlier financeInfo on the account, and the
                    // session is saved before they are emitted. Later offline calls read this
                    // stored value.
                    account.financeInfo = financeInfo
                    session.save()
                    Single.just(account.financeInfo)
                }
        } else {
            Single.just(account.financeInfo)
        }
    }
}
