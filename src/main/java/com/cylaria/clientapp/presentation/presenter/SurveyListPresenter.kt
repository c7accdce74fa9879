/*
 * Shows the patient's survey list. On resume or refresh it clears the rows, loads the surveys on
 * an io thread, turns each one into a head row, then appends undistributed surveys and passes the
 * shared viewData to the view. Expanding a head row fetches its blanks, sorts them by state and
 * puts them right after the head, or removes them again on collapse. Clicks go to the view
 * according to which field of the row is set. Every subscription is added to compositeDisposable.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.SurveyInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract
import com.cylaria.clientapp.presentation.ui.holder.SurveyHeadViewHolder
import com.cylaria.clientapp.presentation.ui.holder.SurveyViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SurveyListPresenter @Inject constructor(commonInteractor: CommonInteractor,
                                              private val session: Session,
                                              private val surveyInteractor: SurveyInteractor):
    BasePresenter<SurveyListContract.View>(commonInteractor), SurveyListContract.Presenter {

    var viewData: SurveyListContract.ViewPojo = SurveyListContract.ViewPojo()

    override fun resume(view: SurveyListContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
        // Rows are cleared before the fetch, so resuming again does not duplicate them.
        viewData.items.clear()
        getSurveys()
        // Runs straight away, while the survey fetch is still in progress.
        clearCounter()
    }

    private fun getSurveys() {
        getView()?.showProgress()
        compositeDisposable.add(surveyInteractor.getAllSurveys(session.account.patient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On an empty result viewData stays as it was, apart from the cleared rows,
                    // and only undistributed surveys get added.
                    if(!it.isEmpty()) {
                        // Replaces viewData with a fresh ViewPojo built from the first survey,
                        // then rebuilds its rows.
                        viewData = SurveyListContract.ViewPojo(it[0])
                        viewData.items.clear()
                        for (survey in it) {
                            viewData.items.add(SurveyListContract.ItemPojo(survey, null, "TYPE_SURVEY", false))
                        }
                    }
                    // Chained inside the success branch so undistributed rows come after the
                    // survey rows. If the survey load fails, this load never starts.
                    loadUndistributedSurvey()
                    getView()?.hideProgress()
                }, {
                    processException(it)
                    getView()?.hideProgress()
                }))
    }

    private fun loadUndistributedSurvey() {
        compositeDisposable.add(surveyInteractor.loadUndistributedSurvey(session.account.patient)
                .toMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    for (survey in it) {
                        viewData.items.add(SurveyListContract.ItemPojo(survey))
                    }
                    getView()?.showViewData(viewData)
                                   }, {
                    // A failed load still shows the survey rows already collected.
                    getView()?.showViewData(viewData)
                }))
    }

    // Метод сортировки анкет
    internal fun progressOrder(surveys: List<SurveyBlank>): List<SurveyBlank> {
        // Puts "Просрочен" first, then "Назначен", then any other state in string order, and
        // "Выполнен" last. For example, [Выполнен, B, Просрочен, A, Назначен] becomes [Просрочен,
        // Назначен, A, B, Выполнен].
        return surveys.sortedWith(Comparator { o1, o2 -> when {
            o1.state == "Просрочен" -> if (o2.state == "Просрочен") 0 else -1
            o1.state == "Назначен" -> if (o2.state == "Просрочен") 1 else if (o2.state == "Назначен") 0 else -1
            o1.state == "Выполнен" -> if (o2.state == "Выполнен") 0 else 1
            else -> if (o2.state == "Просрочен" || o2.state == "Назначен") 1 else if (o2.state == "Выполнен") -1 else o1.state.compareTo(o2.state) }
        })
    }

    private fun clearCounter() {
        // The view decides when to run this callback. The seen-call's result is ignored and only
        // its error is processed.
        getView()?.clearCounter({
            compositeDisposable.add(surveyInteractor.surveysSeen(session.account.patient.id)
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                               }, {
                        processException(it)
                    }))
        })
    }

    override fun onClick(item: SurveyViewHolder) {
        // surveyBlank takes precedence over undistributedSurvey. If neither is set, the click does
        // nothing.
        if(item.itemPojo.surveyBlank != null) {
            getView()?.showSurveyView(item.itemPojo.surveyBlank!!.id)
        } else if(item.itemPojo.undistributedSurvey != null) {
            getView()?.showUndistributedSurveyView(item.itemPojo.undistributedSurvey!!.id)
        }
    }

    override fun onAddSurveyClick() {
        getView()?.showUndistributedSurveyFragment()
    }

    override fun expandItem(item: SurveyHeadViewHolder, position: Int) {
        compositeDisposable.add(surveyInteractor.getBlanksBySurvey(item.itemPojo.survey!!.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if(!item.itemPojo.isExpand!!) {
                        // Insertion starts one past the head's position, so a head at 2 with three
                        // blanks fills 3, 4 and 5. This relies on the adapter position matching
                        // the index in viewData.items.
                        var position = position
                        position = position + 1
                        for (blank in progressOrder(list)) {
                            viewData.items.add(position++, SurveyListContract.ItemPojo(item.itemPojo.survey!!,
                                    blank, "TYPE_BLANK", false))
                        }
                    } else {
                        val blankRows: MutableList<SurveyListContract.ItemPojo> = mutableListOf()
                        for (row in viewData.items) {
                            // Collapse removes every blank row with this survey id, wherever it
                            // sits.
                            if(row.survey?.id == item.itemPojo.survey!!.id && row.typeItem == "TYPE_BLANK") {
                                blankRows.add(row)
                            }
                        }
                        viewData.items.removeAll(blankRows)
                    }
                    getView()?.showViewData(viewData)
                    // The flag flips only after a successful load. On error it keeps its old
                    // value.
                    item.itemPojo.isExpand = !item.itemPojo.isExpand!!
                }, {
                    processException(it)
                }))
    }

    override fun onClickViews(item: SurveyHeadViewHolder) {
        getView()?.showSurveyViewFragment(item.itemPojo.survey!!)
    }

    override fun onRefresh() {
        viewData.items.clear()
        getSurveys()
    }


    companion object {
        const val TAG = "SurveyListPresenter"
    }

}
