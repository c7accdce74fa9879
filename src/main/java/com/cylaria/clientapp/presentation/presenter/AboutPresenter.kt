/*
 * Presenter for the about screen with no behaviour of its own beyond BasePresenter. Unlike
 * AboutAppPresenter, its constructor carries no @Inject annotation.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.AboutContract

class AboutPresenter(commonInteractor: CommonInteractor)
    : BasePresenter<AboutContract.View>(commonInteractor),
        AboutContract.Presenter {

    companion object {
        const val TAG = "AboutPresenter"
    }

}
