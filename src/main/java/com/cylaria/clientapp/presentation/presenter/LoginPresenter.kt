/*
 * Drives the phone login sequence: the phone number is checked and an SMS code requested, then the
 * code and a birth date are sent to log in, then a PIN is created and confirmed before the start
 * screen opens. Every step reads and writes one LoginPOJO obtained through getState, so each stage
 * sees the values stored by the stage before it. Network calls run on the io scheduler, report
 * back on the main thread and are held in compositeDisposable. Their errors go to
 * processException, and on the SMS and login paths the progress indicator is hidden first.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.domain.AccountInteractor
import com.cylaria.clientapp.domain.AuthInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.Validator
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.LoginContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    commonInteractor: CommonInteractor,
    private val authInteractor: AuthInteractor,
    private val accountInteractor: AccountInteractor,
    private val appSettings: AppSettings,
    private val validator: Validator
) : BasePresenter<LoginContract.View>(commonInteractor), LoginContract.Presenter {

    companion object {
        const val TAG = "LoginPresenter"
    }

    /**
     * Holds what the login screen shows. It is kept apart from the step-by-step state and is sent
     * to the view again on every resume.
     */
    private val viewData = LoginContract.ViewData()

    init {
        val authData = appSettings.authData
        // A phone number saved in settings is prefilled only when it is non-empty, so a blank
        // saved value leaves the field at its default.
        if (!authData.phone.isNullOrEmpty()) viewData.phoneNumber =
            authData.phone
        viewData.setDisplayMode(LoginContract.DisplayMode.GET_SMS)
    }

    override fun resume(view: LoginContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
        // The mode is reset on every resume, so returning to this screen shows the SMS request
        // form rather than a later step.
        viewData.setDisplayMode(LoginContract.DisplayMode.GET_SMS)
        this.view?.showViewData(viewData)
    }

    override fun onGetSMSCodeClick() {
        // The phone typed into the view is copied into state first. A missing view or number
        // becomes an empty string before validation.
        addDataFromView(view?.data)
        if (validator.validatePhone(state.phoneNumber)) {
            view?.showProgress()
            compositeDisposable.add(
                accountInteractor.getCode(state.phoneNumber, appSettings.vendor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The code returned by the request is stored here, or an empty string
                            // when it is null. The code the user enters later replaces it.
                            state.smsCode = it ?: ""
                            view?.hideProgress()
                            view?.showSmsEnterFragment(state)
                        },
                        { throwable ->
                            view?.hideProgress()
                            processException(throwable)
                        })
            )
        } else {
            view?.showError(R.string.error_incorrect_phone_number)
        }
    }

    override fun onAboutClick() {
        view?.showAboutFragment()
    }

    /**
     * This is a getter, so each read builds a new listener object. All of these objects act on the
     * same shared state.
     */
    override val smsEnterListener: PinInputContract.PinInputListener get() {
        return object : PinInputContract.PinInputListener {

            override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
                pinInputView.close()
                // The typed code overwrites the one stored from the request, and this value is
                // what login sends.
                state.smsCode = pin
                view?.showDateBirthInputView()
            }

            override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) {

            }

            override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) {

            }

            override fun onLeftBtnClick(pinInputView: PinInputContract.View) {
                // The left button repeats the code request, reading the phone from the view again.
                onGetSMSCodeClick()
            }

            override fun onRightBtnClick(pinInputView: PinInputContract.View) {
                pinInputView.close()
            }
        }
    }

    override val createPinListener: PinInputContract.PinInputListener get() {
        return object : PinInputContract.PinInputListener {

            override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
                // The first entry is kept so the confirm listener can compare the second entry
                // with it.
                state.createdPin = pin
                view?.showConfirmPinView(state)
            }

            override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) {

            }

            override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) {

            }

            override fun onLeftBtnClick(pinInputView: PinInputContract.View) {

            }

            override fun onRightBtnClick(pinInputView: PinInputContract.View) {
                // The right button leaves without creating a PIN.
                view?.showStartActivity()
            }
        }
    }

    override val confirmPinListener: PinInputContract.PinInputListener get() {
        return object : PinInputContract.PinInputListener {

            override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
                // An exact string match decides the outcome. For example, 1234 against a stored
                // 1234 saves the PIN, while 1243 shows an error and asks again.
                if (pin == state.createdPin) onCorrectPin(pin, pinInputView)
                else onIncorrectPin(pin, pinInputView)
            }

            override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) {
                // The PIN is saved only after a match, and the start screen opens only when saving
                // succeeds.
                compositeDisposable.add(
                    accountInteractor.setPinCode(pin)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { view?.showStartActivity() },
                            { throwable ->
                                view?.hideProgress()
                                processException(throwable)
                            })
                )
            }

            override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) {
                view?.showToastMessage(R.string.error_incorrect_confirm_pin)
                view?.showConfirmPinView(state)
            }

            override fun onLeftBtnClick(pinInputView: PinInputContract.View) {
                // The left button returns to choosing a new PIN. The earlier createdPin stays in
                // state until it is replaced.
                view?.showCreatePinView(state)
            }

            override fun onRightBtnClick(pinInputView: PinInputContract.View) {
                view?.showStartActivity()
            }
        }
    }

    /**
     * Called after the birth date is entered. Here the vendor comes from the caller, not from
     * settings as it does in the code request.
     */
    fun onConfirmDateInput(date: Date, vendor: String) {
        state.birthDate = date
        state.vendor = vendor
        login()
    }

    override fun getState(): LoginContract.LoginPOJO {
        // State is created lazily on first access and handed to the base class, so later calls
        // reuse it. Any state the base already holds is cast to LoginPOJO without a check.
        return if (super.getState() == null) {
            val pojo = LoginContract.LoginPOJO()
            setState(pojo)
            pojo
        } else super.getState() as LoginContract.LoginPOJO
    }

    private fun login() {
        view?.showProgress()
        // Sends the phone, SMS code, birth date and vendor together with a fixed client version
        // string. Success moves on to PIN creation.
        compositeDisposable.add(
            authInteractor.login(
                state.phoneNumber,
                state.smsCode,
                state.birthDate,
                state.vendor,
                "1.12.4"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.showCreatePinView(state)
                        view?.hideProgress()
                    },
                    { throwable ->
                        view?.hideProgress()
                        processException(throwable)
                    })
        )
    }

    /**
     * Only the phone number is taken from the view's data. The other state fields are left
     * untouched.
     */
    private fun addDataFromView(viewLoginPOJO: LoginContract.LoginPOJO?) {
        state.phoneNumber = viewLoginPOJO?.phoneNumber ?: ""
    }
}
