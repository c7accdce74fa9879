/*
 * Builds the PIN listener used to log in with the stored phone number and an entered PIN.
 * Confirming a PIN starts the login request; on success it either stores an encrypted PIN for
 * biometric login or opens the start screen, and on failure it shows the PIN input again and
 * reports the error. Either side button drops the PIN login and returns to the login form.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.domain.AuthInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.AuthContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthPresenter @Inject constructor(
    commonInteractor: CommonInteractor,
    internal val appSettings: AppSettings,
    private val authInteractor: AuthInteractor
) : BasePresenter<AuthContract.View>(commonInteractor), AuthContract.Presenter {

    override fun getLoginViaPinListener(
        vendor: String,
        version: String
    ): PinInputContract.PinInputListener {
        return object :  PinInputContract.PinInputListener {
            override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) {}

            override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) {}

            /**
             * Without a stored phone the confirmation is ignored: no request, progress or error is
             * shown.
             */
            override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
                val phone = appSettings.authData.phone
                if (phone != null) {
                    compositeDisposable.add(
                        authInteractor
                            .login(phone, pin, vendor, version)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe { view?.showProgress() }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    // An encrypted PIN is only requested when biometry is on and
                                    // none is stored yet; otherwise login goes straight to the
                                    // start screen.
                                    if (appSettings.biometryEnabled && appSettings.encryptedPin.isBlank()) {
                                        pinInputView.encryptPin(pin)
                                    } else {
                                        view?.showStartActivity()
                                    }
                                },
                                { throwable ->
                                    pinInputView.show()

                                    // If the failed attempt came from biometric authentication,
                                    // the stored encrypted PIN is blanked, so the next successful
                                    // login encrypts a PIN again.
                                    if (pinInputView.getAndResetBiometricAuthentication()) {
                                        appSettings.encryptedPin = ""
                                    }

                                    processException(throwable)
                                    view?.hideProgress()
                                }
                            )
                    )
                }
            }

            override fun onLeftBtnClick(pinInputView: PinInputContract.View) {
                resetPinLogin()
            }

            override fun onRightBtnClick(pinInputView: PinInputContract.View) {
                resetPinLogin()
            }

            private fun resetPinLogin() : Unit {
                appSettings.hasPin = false
                view?.showLoginFragment()
            }
        }
    }
}
