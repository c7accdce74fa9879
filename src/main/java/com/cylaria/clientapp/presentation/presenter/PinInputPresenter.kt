/*
 * Relays PIN pad events from the view to a listener set by setPinInputListener, passing the view
 * along with each call. Before a correct PIN is reported, it checks whether biometry is on but no
 * encrypted PIN is stored. If so, it asks the view to encrypt the PIN instead. Calls do nothing
 * until both a view and a listener are present.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import javax.inject.Inject

/**
 * Presenter class for Pin input layout
 */
class PinInputPresenter @Inject constructor(
        commonInteractor: CommonInteractor,
        private val appSettings: AppSettings)
    : BasePresenter<PinInputContract.View>(commonInteractor), PinInputContract.Presenter {

    companion object {
        const val TAG = "PinInputPresenter"
    }

    private var currentPin: String? = null
    private var listener: PinInputContract.PinInputListener? = null

    override fun onRightClick() {
        view?.let { listener?.onRightBtnClick(it) }

    }

    override fun onLeftClick() {
        view?.let { listener?.onLeftBtnClick(it) }
    }

    override fun onOkClick(password: String) {
        view?.let { listener?.onConfirmPin(password, it) }
    }

    override fun passwordCorrect(password: String) {
        // Only when both conditions hold does the view get the PIN to encrypt, and in that case
        // the listener hears nothing.
        if (appSettings.biometryEnabled && appSettings.encryptedPin.isBlank())
            view?.encryptPin(password)
        else {
            // The listener gets onConfirmPin before onCorrectPin.
            view?.let { listener?.onConfirmPin(password, it) }
            view?.let { listener?.onCorrectPin(password, it) }
        }
    }

    override fun passwordIncorrect(password: String) {
        view?.let { listener?.onIncorrectPin(password, it) }
    }

    override fun onFingerprintClick() {
        // Set before the check, so biometry stays enabled even when only the warning is shown.
        appSettings.biometryEnabled = true

        if (appSettings.encryptedPin.isBlank())
            view?.showEnableFingerprintWarning()
        else view?.tryAuthenticateByBiometry()
    }

    override fun onDeleteClick() {
    }

    override fun input(password: String) {
        currentPin = password
    }

    override fun setPinInputListener(listener: PinInputContract.PinInputListener) {
        this.listener = listener
    }
}
