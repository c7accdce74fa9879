/*
 * Drives a two-step phone number change. onGetSmsClick requests an SMS code for the entered
 * number, stores the number and the returned code in the presenter's own viewPojo, and opens the
 * confirmation view. onConfirmPin then submits the stored number with the entered pin, so
 * confirmation uses the number the code was requested for. On resume that same viewPojo is seeded
 * with the current phone from AppSettings. Network calls run on IO, results are handled on the
 * main thread, and errors go to processException.
 */
package com.cylaria.clientapp.presentation.presenter

import com.google.common.base.Strings
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.domain.AccountInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.ChangePhoneNumberContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ChangePhoneNumberPresenter @Inject constructor(
        commonInteractor: CommonInteractor,
        private val accountInteractor: AccountInteractor,
        private val appSettings: AppSettings
) : BasePresenter<ChangePhoneNumberContract.View>(commonInteractor),
        ChangePhoneNumberContract.Presenter {

    /**
     * Presenter-owned state that lives across resume, the SMS request and confirmation. It is
     * separate from the ViewPojo instances the view passes in, which share its name as method
     * parameters.
     */
    private val viewPojo = ChangePhoneNumberContract.ViewPojo()

    override fun resume(
            view: ChangePhoneNumberContract.View,
            args: BaseArgument?,
            state: BaseState?) {
        super.resume(view, args, state)
        // Refreshed on every resume, so the displayed current number always follows AppSettings.
        viewPojo.currentPhoneNumber = appSettings.authData.phone
        this.view?.showViewData(viewPojo)
    }

    override fun onGetSmsClick(viewPojo: ChangePhoneNumberContract.ViewPojo) {
        // validate rejects a null or empty newPhoneNumber, so the elvis fallback on the next call
        // only satisfies the type.
        if (!validate(viewPojo)) return
        compositeDisposable.add(accountInteractor
                .getCode(viewPojo.newPhoneNumber ?: "", appSettings.vendor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ smsCode ->
                    this.viewPojo.newPhoneNumber = viewPojo.newPhoneNumber
                    // The number is copied into presenter state together with the code only after
                    // the request succeeds. A failed request leaves any previously stored number
                    // in place.
                    this.viewPojo.smsCode = smsCode
                    view?.showConfirmSmsView(this.viewPojo)
                }, this::processException))
    }

    override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
        // Nothing happens once the view is detached. The number is the one the code was sent to,
        // not the view's current data.
        view ?: return
        val viewData = viewPojo
        // Rejects a missing stored number with the same toast the SMS step uses.
        if (!validate(viewData)) return
        compositeDisposable.add(accountInteractor
                .changePhoneNumber(viewData.newPhoneNumber ?: "", pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Closes the pin dialog before the screen itself. On failure both stay open
                    // and processException receives the error.
                    pinInputView.close()
                    view?.close()
                }, this::processException))
    }

    /**
     * Dismisses only the pin input; the change screen and the stored number remain.
     */
    override fun onLeftBtnClick(pinInputView: PinInputContract.View) {
        pinInputView.close()
    }

    /**
     * Pin checking callbacks take no action here; the pin is acted on through onConfirmPin.
     */
    override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) { }

    override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) { }

    override fun onRightBtnClick(pinInputView: PinInputContract.View) {
        // Requests the SMS code again for the number stored on the previous request
        onGetSmsClick(viewPojo)
    }

    /**
     * Shows a toast and returns false for a null or empty newPhoneNumber. Any other value passes,
     * including whitespace such as " ".
     */
    private fun validate(viewPojo: ChangePhoneNumberContract.ViewPojo): Boolean {
        if (Strings.isNullOrEmpty(viewPojo.newPhoneNumber)) {
            view?.showToastMessage(R.string.error_phone_number_required)
            return false
        }
        return true
    }

    companion object {
        const val TAG = "ChangePhoneNumberPresenter"
    }
}
