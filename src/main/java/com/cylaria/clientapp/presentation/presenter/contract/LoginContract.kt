/*
 * Defines the login flow contract: phone entry, SMS code entry, then creating and confirming a
 * PIN. The presenter supplies a separate PinInputListener for each PIN-style step. The view moves
 * between screens, handing on a LoginPOJO that gathers the user's input along the way. ViewData
 * holds the visibility flags of the phone-entry screen, and setDisplayMode keeps those flags
 * consistent.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

import java.io.Serializable
import java.util.Date

interface LoginContract {
    interface Presenter : MvpPresenter<View> {
        val smsEnterListener: PinInputContract.PinInputListener
        val createPinListener: PinInputContract.PinInputListener
        val confirmPinListener: PinInputContract.PinInputListener

        fun onGetSMSCodeClick()

        fun onAboutClick()
    }

    interface View : MvpView {
        fun showDateBirthInputView()

        fun showSmsEnterFragment(loginPOJO: LoginPOJO)

        fun showCreatePinView(loginPOJO: LoginPOJO)

        fun showConfirmPinView(loginPOJO: LoginPOJO)

        fun showStartActivity()

        fun showAboutFragment()

        fun getViewData(): ViewData

        fun showViewData(viewData: ViewData)

        val data: LoginPOJO

        fun back()
    }

    /**
     * Every field has a default: strings are empty and birthDate is the moment of construction. It
     * is therefore never null but is not a real birth date until set.
     */
    data class LoginPOJO(
        var phoneNumber: String = "",
        var birthDate: Date = Date(),
        var smsCode: String = "",
        var createdPin: String = "",
        var vendor: String = "", var version: String = ""
    ) : Serializable, BaseState {
        companion object {
            /**
             * A const in a companion compiles to a static field on LoginPOJO, which Java
             * serialization uses to check that the class versions match.
             */
            const val serialVersionUID = 1L
        }
    }

    enum class DisplayMode {
        GET_SMS, ENTER_PASSWORD
    }

    /**
     * Данное состояние отображается при вводе пользователем номера телефона.
     */
    class ViewData {
        /**
         * First clears four flags, then enables only those of the chosen mode. GET_SMS leaves the
         * enter button and the password hidden, while ENTER_PASSWORD hides the SMS button.
         * phoneVisible is not cleared but is set true by both branches.
         */
        fun setDisplayMode(mode: DisplayMode) {
            this.mode = mode
            modeSwitchVisible = false
            passwordVisible = false
            enterBtnVisible = false
            getSmsCodeBtnVisible = false
            when (mode) {
                DisplayMode.GET_SMS -> {
                    getSmsCodeBtnVisible = true
                    modeSwitchVisible = true
                    phoneVisible = true
                }
                DisplayMode.ENTER_PASSWORD -> {
                    enterBtnVisible = true
                    passwordVisible = true
                    modeSwitchVisible = true
                    phoneVisible = true
                }
            }
        }

        @JvmField
        var phoneVisible = false

        /**
         * Состояние SmsCode кнопки.
         */
        @JvmField
        var getSmsCodeBtnVisible = false

        /**
         * Состояние кнопки "Вход".
         */
        var enterBtnVisible = false
        var passwordVisible = false
        private var mode: DisplayMode? = null

        //Видимость кнопки переключения режима отображения.
        var modeSwitchVisible = false

        //Номер телефона
        @JvmField
        var phoneNumber: String? = null


    }
}
