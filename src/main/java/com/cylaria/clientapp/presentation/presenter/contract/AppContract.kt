/*
 * Defines the main app contract. The presenter handles startup, logout, account-logo clicks and
 * state reset. The view switches between fragments and the login view, reacts to loaded patients
 * and counter updates, and shows account data.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.NotifyInfo
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface AppContract {

    interface Presenter : MvpPresenter<View> { // NOSONAR
        fun init()
        fun onLogoutMenuClick()
        fun logout()
        fun onAccountLogoClick()
        fun resetState()
    }

    interface View : MvpView { // NOSONAR
        fun onPatientsLoaded()
        fun setVisibilityFinanceInfo()
        fun newInfoForCounter(info: NotifyInfo)
        fun showPatientListFragment()
        fun showPatientEditFragment(patientId: Int)
        fun showOverviewFragment()
        fun showLoginView()
        fun showViewData(viewData: ViewDataPojo)
        fun showChatFragment()
        fun showChatAlbumFragment(messageId: String)
    }

    /**
     * Holds the account data passed to showViewData. Every field is nullable and starts as null
     * until it is set.
     */
    class ViewDataPojo {
        var accountName: String? = null
        var accountInitials: String? = null
        var avatarUri: String? = null
    }
}
