/*
 * Defines the screen that lists a survey's blanks. The presenter is started through onViewCreated
 * with arguments such as ArgsPojo, which carries both the survey id and the Survey. It builds a
 * ViewPojo of ItemPojo rows and hands it to the view together with an optional HTML report, and
 * exposes onDestroy for teardown. Each ItemPojo holds only display-ready strings taken from a
 * SurveyBlank.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.utils.DateHelper

interface SurveyViewListContract {
    interface View : MvpView {
        fun showViewData(viewData: ViewPojo, reportHtml: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun onViewCreated(args: BaseArgument?, state: BaseState?)

        fun onDestroy()

    }

    class ViewPojo {
        /**
         * Starts true, and nothing here changes it when rows are added to items, so whoever fills
         * the list must update it.
         */
        var isEmpty = true
        var items: MutableList<ItemPojo> = ArrayList()
    }

    class ArgsPojo(var surveyId: Int, var survey: Survey) : BaseArgument

    /**
     * The secondary constructor formats the blank's creation, take-by and survey dates through
     * DateHelper.getDateString and copies its comment into conclusion.
     */
    class ItemPojo(
        /**
         * Назначил
         */
        var assign: String,

        /**
         * дата создания
         */
        var dateCreate: String,

        /**
         * дата приступить до
         */
        var dateTake: String,

        /**
         * дата анкетирования
         */
        var dateSurvey: String,

        /**
         * Личный комментарий к бланку
         */
        var conclusion: String,

        /**
         * HTML-отчет по тесту
         */
        var reportHtml: String,
    ) {
        /**
         * Инициализирует анкету из списка для отображения клиент приложения
         *
         * @param surveyBlank наименование анкеты, назначившая анкету организация, дата
         */
        constructor(surveyBlank: SurveyBlank) : this(
            surveyBlank.staffCreate,
            DateHelper.getDateString(surveyBlank.dateCreate),
            DateHelper.getDateString(surveyBlank.dateTake),
            DateHelper.getDateString(surveyBlank.dateSurvey),
            surveyBlank.comment,
            surveyBlank.reportHtml
        )
    }
}
