/*
 * Defines the password change contract. The view shows a ViewPojo with the password and its
 * confirmation, the presenter gets the same type on save, and close dismisses the view.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface ChangePasswordContract {

    interface Presenter : MvpPresenter<View> { // NOSONAR
        fun onSaveClick(viewData: ViewPojo)
    }

    interface View : MvpView { // NOSONAR
        fun showViewData(viewData: ViewPojo)
        fun close()
    }

    class ViewPojo(var password: String, var passwordConfirm: String)

}
