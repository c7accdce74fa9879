/*
 * Declares a presenter and view pair that adds nothing to the base MVP interfaces.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface AboutContract {
    interface Presenter: MvpPresenter<View>

    interface View: MvpView
}
