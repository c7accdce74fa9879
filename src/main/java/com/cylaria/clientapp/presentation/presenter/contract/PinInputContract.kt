/*
 * Defines the PIN-entry contract: an owner registers a PinInputListener through
 * setPinInputListener and gets correct, incorrect and confirmed PINs plus button clicks, each with
 * the View so it can act on it. The presenter also handles BlurLockView events, and InputData is
 * the serializable setup for one entry session, next to the ARG_INPUT string constant.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.view.blur.BlurLockView
import java.io.Serializable

interface PinInputContract {
    interface View : MvpView {
        fun show()
        fun close()
        fun encryptPin(password: String)
        fun tryAuthenticateByBiometry()
        fun getAndResetBiometricAuthentication(): Boolean
        fun showEnableFingerprintWarning()
    }

    interface Presenter : MvpPresenter<View>, BlurLockView.BlurLockViewListener {
        fun setPinInputListener(listener: PinInputListener)
    }

    class InputData : Serializable {
        companion object {
            /**
             * A const in the companion compiles to a static field on InputData, which Java
             * serialization reads as the class version.
             */
            const val serialVersionUID: Long = 1
        }

        @JvmField
        var correctPassword: String? = null
        var state: PinInputState = PinInputState.INPUT
        var titleIcon: Int? = null
        @JvmField
        var title: String? = null
        @JvmField
        var passwordLength: Int = 4
        @JvmField
        var leftButtonVisible: Boolean = false
        @JvmField
        var leftButtonText: String? = null
        @JvmField
        var rightButtonVisible: Boolean = false
        @JvmField
        var rightButtonText: String? = null
    }

    enum class PinInputState {
        SMS, CREATE, CONFIRM, INPUT
    }

    interface PinInputListener {
        fun onCorrectPin(pin: String, pinInputView: View)
        fun onIncorrectPin(incorrectPin: String, pinInputView: View)
        fun onRightBtnClick(pinInputView: View)
        fun onLeftBtnClick(pinInputView: View)
        fun onConfirmPin(pin: String, pinInputView: View)
    }

    companion object {
        const val ARG_INPUT = "ARG_INPUT"
    }
}
