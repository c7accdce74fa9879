/*
 * Signs the user in either with an SMS code plus birth date or with a PIN. Both paths fail at once
 * with NotOnlineException when offline. After the server accepts the login, both store the phone
 * number in settings.authData, which AccountInteractor later reads for code, password and PIN
 * calls.
 */
package com.cylaria.clientapp.domain

import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.repository.AccountRepository
import com.cylaria.clientapp.util.extensions.getDefaultLocale
import com.cylaria.utils.Utils
import com.cylaria.utils.exception.NotOnlineException
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class AuthInteractor @Inject constructor(private val settings: AppSettings,
                                         private val utils: Utils,
                                         private val accountRepository: AccountRepository) {
    companion object {
        const val TAG = "AuthInteractor"
    }


    fun login(phoneNumber: String, code: String, birthDate: Date, vendor: String, version: String): Completable {
        // %tD prints the date as month/day/two-digit year.
        Timber.d("login phone=[%s], birthDate=[%tD]", phoneNumber, birthDate)
        if (!utils.isOnline()) {
            return Completable.error(NotOnlineException())
        }
        // The server receives the birth date as year-month-day text in the device's default time
        // zone, so 5 March 1990 becomes 1990-03-05.
        val sdf = SimpleDateFormat("yyyy-MM-dd", getDefaultLocale())
        val birthDateStr = sdf.format(birthDate)
        // The login result value is ignored; the phone is saved only when login succeeds, and the
        // inner Completable then completes.
        return accountRepository.login(phoneNumber, code, birthDateStr, vendor, version).flatMapCompletable {
            Completable.create {
                val authData = settings.authData
                authData.phone = phoneNumber
                settings.authData = authData
                it.onComplete()
            }
        }
    }

    fun login(phoneNumber: String, pinCode: String, vendor: String, version: String): Completable {
        Timber.d("login phone=[%s]", phoneNumber)
        return if (!utils.isOnline()) {
            Completable.error(NotOnlineException())
        } else {
            accountRepository.login(phoneNumber, pinCode, vendor, version)
                    .doOnSuccess {
                        val authData = settings.authData
                        authData.phone = phoneNumber
                        settings.authData = authData
                    }
                    .ignoreElement()
        }
    }
}
