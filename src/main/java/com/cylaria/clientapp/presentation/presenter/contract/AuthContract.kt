/*
 * Defines the auth contract. The presenter builds a PIN input listener from a vendor and a
 * version. The view switches between PIN login, the login form and the start activity.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface AuthContract {

    interface Presenter : MvpPresenter<View> { // NOSONAR
        fun getLoginViaPinListener(vendor: String, version: String): PinInputContract.PinInputListener
    }

    interface View : MvpView { // NOSONAR
        fun showLoginViaPinView()
        fun showLoginFragment()
        fun showStartActivity()
    }

}
