/*
 * Defines the phone number change contract. The presenter is also the PIN input listener for the
 * SMS code step. The view can both show and return its ViewPojo, and showConfirmSmsView moves it
 * to code confirmation.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface ChangePhoneNumberContract {

    interface Presenter : MvpPresenter<View>, PinInputContract.PinInputListener { // NOSONAR
        fun onGetSmsClick(viewPojo: ViewPojo)
    }

    interface View : MvpView { // NOSONAR
        fun showViewData(viewPojo: ViewPojo)
        fun getViewData(): ViewPojo
        fun showConfirmSmsView(code: ViewPojo)
        fun close()
    }

    class ViewPojo {
        var currentPhoneNumber: String? = null
        var newPhoneNumber: String? = null
        var smsCode: String? = null
    }
}
