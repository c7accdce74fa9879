/*
 * Defines the survey detail screen's contract. The presenter is opened with a survey id, and the
 * view receives a ViewPojo built from a SurveyBlank.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.utils.DateHelper

interface SurveyContract {
    interface View : MvpView {
        fun showViewData(viewData: ViewPojo)

        fun close()
    }

    interface Presenter : MvpPresenter<View>

    /**
     * Every field is copied or formatted once, at construction, so later changes to the
     * SurveyBlank do not show up here.
     */
    class ViewPojo(surveyBlank: SurveyBlank) {
        var assign: String = surveyBlank.staffCreate

        /**
         * DateHelper turns each of the three dates into a display string.
         */
        var dateCreate: String = DateHelper.getDateString(surveyBlank.dateCreate)

        var dateTake: String = DateHelper.getDateString(surveyBlank.dateTake)

        var dateSurvey: String = DateHelper.getDateString(surveyBlank.dateSurvey)

        var conclusion: String = surveyBlank.comment

        var reportHtml: String = surveyBlank.reportHtml
    }

    class ArgsPojo(var surveyId: Int) : BaseArgument
}
