/*
 * Fronts AccountRepository for account actions: fetching finance totals, requesting an SMS code,
 * changing the password or phone number, and setting a PIN. Several calls read the phone number
 * from appSettings.authData, so a login that saves the phone must run first; the !! on it throws
 * NullPointerException when the method is called, before any Rx stream exists. The SMS-code and
 * PIN calls check utils.isOnline() at call time, not on subscription, and return an error stream
 * with NotOnlineException when offline. A successful phone change writes the new number back into
 * settings.
 */
package com.cylaria.clientapp.domain

import com.google.common.base.Preconditions
import com.cylaria.clientapp.data.api.dto.ChangePasswordRequest
import com.cylaria.clientapp.data.api.dto.ChangePhoneNumberRequest
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.model.Account
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.repository.AccountRepository
import com.cylaria.utils.Utils
import com.cylaria.utils.exception.NotOnlineException
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class AccountInteractor @Inject constructor(private val appSettings: AppSettings,
                                            private val utils: Utils,
                                            private val accountRepository: AccountRepository) {

    companion object {
        const val TAG = "AccountInteractor"
    }

    fun getFilteredTotalFinanceInfo(dateRange: DateRange): Single<Account.FinanceInfo> = accountRepository.getFilteredTotalFinanceInfo(dateRange)

    /**
     * Uses the saved phone and the vendor from settings for the overload below.
     */
    fun getCode(): Single<String> = getCode(appSettings.authData.phone!!, appSettings.vendor)

    fun getCode(phoneNumber: String, vendor: String): Single<String> {
        Preconditions.checkNotNull(phoneNumber)
        // When offline the repository is never called; the caller gets a Single that fails with
        // NotOnlineException.
        return if (!utils.isOnline()) {
            Single.error(NotOnlineException())
        } else {
            accountRepository.getSmsCode(phoneNumber, vendor)
        }
    }

    fun changePassword(newPassword: String): Completable {
        val changePasswordRequest = ChangePasswordRequest(appSettings.authData.phone!!, newPassword)
        return accountRepository.changePassword(changePasswordRequest)
    }

    fun changePhoneNumber(newPhoneNumber: String, code: String): Completable {
        val changePhoneNumberRequest = ChangePhoneNumberRequest(newPhoneNumber, code)
        // The stored phone is replaced only after the server call completes, so on error the old
        // number stays saved; the object is assigned back so the settings property receives the
        // change.
        return accountRepository.changePhoneNumber(changePhoneNumberRequest).doOnComplete {
            val authData = appSettings.authData
            authData.phone = newPhoneNumber
            appSettings.authData = authData
        }
    }

    fun setPinCode(pinCode: String): Completable {
        val authData = appSettings.authData
        Timber.d("setPinCode phone=[${authData.phone}]")
        return if (!utils.isOnline()) {
            Completable.error(NotOnlineException())
        } else {
            accountRepository.setPinCode(authData.phone!!, pinCode)
        }
    }
}
