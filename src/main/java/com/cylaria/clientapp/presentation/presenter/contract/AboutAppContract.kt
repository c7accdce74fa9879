/*
 * Pairs a presenter that takes website-link and feedback clicks with a view that can start sending
 * an email.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface AboutAppContract {

    interface Presenter : MvpPresenter<View> {
        fun onWebSiteUrlClick()
        fun onFeedbackClick()
    }

    interface View : MvpView { // NOSONAR
        fun sendEmail()
    }

}
