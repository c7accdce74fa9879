/*
 * Presenter for the about-app screen that passes feedback clicks to the attached view. It also
 * keeps the CommonInteractor through BasePresenter.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.AboutAppContract
import javax.inject.Inject

class AboutAppPresenter
@Inject constructor(commonInteractor: CommonInteractor) : BasePresenter<AboutAppContract.View>(commonInteractor),
    AboutAppContract.Presenter {

    companion object {
        const val TAG = "AboutAppPresenter"
    }

    // If no view is attached, getView() returns null and the elvis yields Unit, so the click is
    // dropped.
    override fun onFeedbackClick() = getView()?.sendEmail() ?: Unit

    override fun onWebSiteUrlClick() {
    }

}
