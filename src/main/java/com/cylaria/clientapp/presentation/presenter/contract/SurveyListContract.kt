package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.SurveyHeadViewHolder
import com.cylaria.clientapp.presentation.ui.holder.SurveyViewHolder
import com.cylaria.utils.DateHelper

import java.util.ArrayList
import java.util.Date

/**
 * Contract for the survey list screen: the view and presenter interfaces plus the data classes
 * passed between them.
 */
interface SurveyListContract {
    interface View : MvpView {
        /**
         * Добавить новую анкету
         * @param survey полученная из БД анкета
         */
        fun showSurveyViewFragment(survey: Survey)

        /**
         * Доступ к анкете для просмотра
         */
        fun showSurveyView(id: Int)

        /**
         * Доступ к анкете для редактирования
         */
        fun showUndistributedSurveyView(id: Int)

        /**
         * Переход к фрагменту с не распределенной анкетой
         */
        fun showUndistributedSurveyFragment()

        fun showViewData(viewData: ViewPojo)

        /**
         * Обнулить непрочитанные уведомления
         */
        fun clearCounter(listener: NotifyUpdateListener)
    }

    interface Presenter : MvpPresenter<View>, OnClickListener<SurveyViewHolder> {
        /**
         * Нажатие на иконку добавления анкеты
         */
        fun onAddSurveyClick()

        /**
         * Распахнуть список анкет или свернуть его
         * @param item view анкеты
         * @param position позиция анкеты в списке рекурсивного адаптера
         */
        fun expandItem(item: SurveyHeadViewHolder, position: Int)

        /**
         * Нажатие на элемент списка
         * @param item view анкеты
         */
        fun onClickViews(item: SurveyHeadViewHolder)

        fun onRefresh()
    }

    /**
     * Header data for the list. isEmpty stays true only when the no-argument constructor is used;
     * the Survey constructor sets it to false.
     */
    class ViewPojo {
        var isEmpty = true
        @JvmField
        var items: MutableList<ItemPojo> = ArrayList()
        var surveyName: String? = null
        var assignName: String? = null
        var date: String? = null

        /**
         * The header's assignName is taken from survey.comment, and the date is formatted from
         * dateSurvey.
         */
        constructor(survey: Survey) {
            isEmpty = false
            surveyName = survey.surveyType
            assignName = survey.comment
            date = DateHelper.getDateString(survey.dateSurvey)
        }

        constructor()
    }

    /**
     * One row of the list. It is either a survey row or a blank row, chosen by typeItem, and an
     * undistributed survey is shown as a blank row.
     */
    class ItemPojo() {
        /**
         * Флаг для определения раскрыт ли список к анкете
         */
        @JvmField
        var isExpand: Boolean? = null

        /**
         * Анкета
         */
        @JvmField
        var survey: Survey? = null

        /**
         * Бланк анкеты
         */
        @JvmField
        var surveyBlank: SurveyBlank? = null

        /**
         * Тип элемента(анкета или бланк)
         */
        @JvmField
        var typeItem: String? = null

        /**
         * Название анкеты
         */
        @JvmField
        var name: String? = null

        /**
         * Назначил
         */
        @JvmField
        var staff: String? = null

        /**
         * Состояние
         */
        @JvmField
        var state: String? = null

        /**
         * Дата, тип(назначена/выполнена/приступить до)
         */
        @JvmField
        var dateType: String? = null

        /**
         * Дата, форматированная в человекочитаемый текст
         */
        @JvmField
        var formatDate: String? = null

        /**
         * Дата
         */
        @JvmField
        var date: Date? = null

        //Для нераспределенной анкеты
        @JvmField
        var undistributedSurvey: UndistributedSurvey? = null

        /**
         * Инициализирует анкету из списка для отображения клиент приложения
         *
         * @param survey наименование анкеты, назначившая анкету организация, дата
         */
        constructor(survey: Survey, blank: SurveyBlank?, type: String?, isExpand: Boolean?) : this() {
            this.isExpand = isExpand
            this.survey = survey
            this.surveyBlank = blank
            this.typeItem = type
            // Blank fields are read only when type equals TYPE_BLANK. In that case blank must be
            // non-null, or the !! calls throw NullPointerException. For any other type, blank is
            // stored but not used for the display fields.
            if (type == TYPE_BLANK) {
                name = surveyBlank!!.name
                staff = surveyBlank!!.staffCreate
                state = surveyBlank!!.state
                // State strings are matched exactly. The first two states show dateExpired under
                // the provide-service title. The third shows dateSurvey under the survey-date
                // title. Any other state, including null, falls back to dateCreate under the
                // survey-date title.
                when (surveyBlank!!.state) {
                    "Назначен" -> {
                        dateType = CylaRiaApplication.instance.resources.getString(R.string.title_date_provide_service)
                        formatDate = DateHelper.getDateString(surveyBlank!!.dateExpired)
                        date = surveyBlank!!.dateExpired
                    }
                    "Просрочен" -> {
                        dateType = CylaRiaApplication.instance.resources.getString(R.string.title_date_provide_service)
                        formatDate = DateHelper.getDateString(surveyBlank!!.dateExpired)
                        date = surveyBlank!!.dateExpired
                    }
                    "Выполнен" -> {
                        dateType = CylaRiaApplication.instance.resources.getString(R.string.title_date_survey)
                        formatDate = DateHelper.getDateString(surveyBlank!!.dateSurvey)
                        date = surveyBlank!!.dateSurvey
                    }
                    else -> {
                        dateType = CylaRiaApplication.instance.resources.getString(R.string.title_date_survey)
                        formatDate = DateHelper.getDateString(surveyBlank!!.dateCreate)
                        date = surveyBlank!!.dateCreate
                    }
                }
            } else {
                name = survey.surveyType
                formatDate = DateHelper.getDateString(survey.dateSurvey)
                date = survey.dateSurvey

                // Survey rows get the NONE placeholder instead of null for fields they do not
                // display.
                dateType = SurveyListContract.NONE
                staff = SurveyListContract.NONE
                state = SurveyListContract.NONE
            }
        }

        /**
         * Инициализирует не распределенную анкету из списка для отображения клиент приложения
         *
         * @param undistributedSurvey не распределенная анкета
         */
        constructor(undistributedSurvey: UndistributedSurvey) : this() {
            // This marks the row as TYPE_BLANK even though survey and surveyBlank stay null.
            // staff, state and isExpand also stay null, so code reading blank rows must check
            // undistributedSurvey first.
            typeItem = TYPE_BLANK
            this.undistributedSurvey = undistributedSurvey
            name = undistributedSurvey.name
            dateType = CylaRiaApplication.instance.resources.getString(R.string.title_date_survey)
            formatDate = DateHelper.getDateString(undistributedSurvey.date)
            date = undistributedSurvey.date
        }
    }

    /**
     * Values for ItemPojo.typeItem and the placeholder for fields a row does not display.
     */
    companion object {
        /**
         * Для отображения в списке анкет
         */
        const val TYPE_SURVEY = "TYPE_SURVEY"

        /**
         * Для отображения в списке бланков
         */
        const val TYPE_BLANK = "TYPE_BLANK"

        /**
         * Заглушка для итема, который не отображаем
         */
        const val NONE = "NONE"
    }
}
