/*
 * Reloads a patient's appointments, surveys and quizzes, then builds the overview screen's data
 * from the nearest appointment, nearest survey and any expiring quiz. refreshData chains these
 * steps into one Rx pipeline that runs off the main thread and writes each result into the shared
 * viewData object. The view is then shown that object, or the error is passed to processException.
 * Clicks on overview items route to the matching list or quiz screen.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.domain.AppointmentInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.QuizInteractor
import com.cylaria.clientapp.domain.SurveyInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewAppointmentItemViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewExpireQuizItemViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewSurveyItemViewHolder
import com.cylaria.utils.LogHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OverviewPresenter @Inject constructor(
    private val session: Session,
    private val appointmentInteractor: AppointmentInteractor,
    private val surveyInteractor: SurveyInteractor,
    commonInteractor: CommonInteractor,
    private val quizInteractor: QuizInteractor
) : BasePresenter<OverviewContract.View>(commonInteractor), OverviewContract.Presenter {

    /**
     * Shared by all loaders in one refresh: it is replaced only after the three reloads succeed,
     * then filled step by step and handed to the view.
     */
    private var viewData = OverviewContract.ViewPojo()

    override fun resume(view: OverviewContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
        // Every resume starts a new load, so returning to the screen always shows refreshed data.
        refreshData()
    }

    override fun onRefresh() {
        refreshData()
    }

    private fun refreshData() {
        LogHelper.d(TAG, "refreshData")

        // With a cleared session nothing is loaded and no progress indicator is shown.
        if (session.isCleared()) {
            return
        }

        val patient = session.getAccount().getPatient()

        // Reload appointments, surveys and quizzes first, then start with fresh view data
        val appointmentsLoader = appointmentInteractor.loadAll(patient!!)
        val surveysLoader = surveyInteractor.loadNewAll(patient)
        val quizzesLoader = quizInteractor.loadAll(patient)

        // Zip only waits for all three reloads; their results are dropped. If any reload fails,
        // viewData is not reset and the error handler runs instead.
        val uptodateLoader = Single
            .zip(appointmentsLoader, surveysLoader, quizzesLoader) { _, _, _ -> true }
            .ignoreElement()
            .doOnComplete {
                viewData = OverviewContract.ViewPojo()
            }

        val nearestAppointmentLoader = appointmentInteractor.getNearest(patient).map {
            viewData.nearestAppointment = OverviewContract.AppointmentItemPojo(it)
        }.ignoreElement()

        val nearestSurveyLoader = surveyInteractor.getNearest(patient).map {
            viewData.nearestSurvey = OverviewContract.SurveyItemPojo(it)
        }.ignoreElement()

        // The assignment's result is discarded; only the side effect on viewData matters.
        val quizLoader = quizInteractor.findExpireQuiz().map {
            viewData.expireQuiz = OverviewContract.ExpireQuizItemPojo(it)
        }

        // The steps run in sequence, so each nearest lookup sees reloaded data. isEmpty turns the
        // final step into a Single that succeeds whether or not an expiring quiz was found; its
        // Boolean is ignored.
        val overviewViewsLoader = uptodateLoader
            .andThen(nearestAppointmentLoader)
            .andThen(nearestSurveyLoader)
            .andThen(quizLoader).isEmpty()

        compositeDisposable.add(overviewViewsLoader
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnDispose {
                LogHelper.d(TAG, "refreshData dispose")
            }
            .subscribe({
                view?.hideProgress()
                view?.showViewData(viewData)
            }, {
                view?.hideProgress()
                processException(it)
            }))
    }

    /**
     * The checks are independent, and each forwards the clicked holder's itemView to the view.
     */
    override fun onClick(item: BaseViewHolder<*>) {
        if (item is OverviewSurveyItemViewHolder) {
            view?.showSurveyListView(item.itemView)
        }
        if (item is OverviewAppointmentItemViewHolder) {
            view?.showAppointmentListView(item.itemView)
        }
        if (item is OverviewExpireQuizItemViewHolder) {
            view?.showQuizView(item.itemView)
        }
    }

    companion object {
        const val TAG = "OverviewPresenter"
    }
}
