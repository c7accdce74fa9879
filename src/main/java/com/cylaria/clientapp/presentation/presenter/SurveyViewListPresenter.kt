/*
 * When the view is created, this takes a survey and a survey id from the arguments. It then
 * fetches all blanks for the session's patient and that survey. On each emission it appends one
 * row built from the survey's own fields and passes the growing row list, plus the emitted value,
 * to the view. Only one load subscription is held at a time, and onDestroy disposes it.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.SurveyInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract
import com.cylaria.utils.DateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SurveyViewListPresenter @Inject constructor(
        private val session: Session,
        commonInteractor: CommonInteractor,
        private val surveyInteractor: SurveyInteractor)
    : BasePresenter<SurveyViewListContract.View>(commonInteractor), SurveyViewListContract.Presenter {

    companion object {
        const val TAG = "SurveyViewListPresenter"
    }

    /**
     * This holds the single active load. It is replaced on each load and disposed on destroy.
     */
    private var disposable: Disposable? = null
    private lateinit var survey: Survey
    private var viewData: SurveyViewListContract.ViewPojo = SurveyViewListContract.ViewPojo()

    override fun onViewCreated(args: BaseArgument?, state: BaseState?) {
        // The rows are reset so a recreated view does not keep rows from an earlier load.
        viewData = SurveyViewListContract.ViewPojo()
        (args as SurveyViewListContract.ArgsPojo).let {
            survey = it.survey
            loadAllSurveyBlanks(it.surveyId)
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
    }

    private fun loadAllSurveyBlanks(surveyId: Int) {
        // The previous load is disposed so two subscriptions never append to the same list.
        disposable?.dispose()
        disposable = surveyInteractor
                .getAllBlanks(session.account.patient, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every emission adds a row from the same survey fields, and the emitted value
                    // is not used here. A null staff or comment becomes an empty string, and the
                    // last field is always empty.
                    viewData.items.add(SurveyViewListContract.ItemPojo(
                            survey.staffCreate ?: "",
                            DateHelper.getDateString(survey.timeStartPlan),
                            DateHelper.getDateString(survey.dateTake),
                            DateHelper.getDateString(survey.dateSurvey),
                            survey.comment ?: "",
                            ""
                    ))
                    getView()?.showViewData(viewData, it)
                }, ::processException)
    }
}
