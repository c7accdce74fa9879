/*
 * On resume, looks up a survey blank by the id in the arguments, loads its report on an IO thread,
 * and shows the blank on the main thread. The find step stores the blank in a field, because the
 * value that reaches the success callback is the report, which is then discarded. The subscription
 * goes into the base class's compositeDisposable. If the arguments are not an ArgsPojo, nothing is
 * loaded.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.SurveyInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.SurveyContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SurveyPresenter @Inject constructor(commonInteractor: CommonInteractor,
                                          private val surveyInteractor: SurveyInteractor)
    : BasePresenter<SurveyContract.View>(commonInteractor), SurveyContract.Presenter {

    companion object {
        const val TAG = "SurveyPresenter"
    }

    /**
     * This is assigned only inside the find chain, just before loadReport. Reading it before the
     * first emission throws.
     */
    private lateinit var surveyBlank: SurveyBlank

    override fun resume(view: SurveyContract.View,
                        args: BaseArgument?,
                        state: BaseState?) {
        // The base resume runs before the load starts.
        super.resume(view, args, state)
        (args as? SurveyContract.ArgsPojo)?.let { argsPojo ->
            compositeDisposable.add(
                    surveyInteractor.find(argsPojo.surveyId)
                            .flatMapSingle {
                                // The blank is kept here so the success callback can pass it to
                                // the view.
                                surveyBlank = it
                                surveyInteractor.loadReport(it)
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ _ ->
                                getView()?.showViewData(SurveyContract.ViewPojo(surveyBlank))
                            }, ::processException))
        }
    }

}
