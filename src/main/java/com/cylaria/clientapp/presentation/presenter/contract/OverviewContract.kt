/*
 * Defines the overview (home) screen contract. The view shows a ViewPojo made of a dated header
 * and three cards: the nearest appointment, the nearest survey and an expiring quiz. It can open
 * the appointment list, the survey list or a quiz. Each card is an ItemPojo whose isEmpty flag
 * stays true when built with the no-argument constructor and becomes false when built from a
 * model. The view can then hide or show placeholders without null checks. The presenter handles
 * refresh and view-holder clicks.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import com.cylaria.utils.DateHelper

import java.util.Calendar

interface OverviewContract {
    interface Presenter : MvpPresenter<View>, OnClickListener<BaseViewHolder<*>> {
        fun onRefresh()
    }

    interface View : MvpView {
        fun showViewData(viewData: ViewPojo)

        fun showAppointmentListView(itemView: android.view.View)

        fun showSurveyListView(viewHolder: android.view.View)

        fun showQuizView(itemView: android.view.View)
    }

    class ViewPojo {
        /**
         * The header text is built once when ViewPojo is created, from the current date and app
         * resources; CylaRiaApplication.instance must be initialised by then.
         */
        var dateHeader: ItemHeaderPojo =
            ItemHeaderPojo(CylaRiaApplication.instance.resources.getString(R.string.today) + " " + DateHelper.getDateString(Calendar.getInstance().time))
        /**
         * All three cards start empty, so a freshly created ViewPojo is valid to display before
         * any data loads.
         */
        var nearestAppointment: AppointmentItemPojo = AppointmentItemPojo()
        var nearestSurvey: SurveyItemPojo = SurveyItemPojo()
        var expireQuiz: ExpireQuizItemPojo = ExpireQuizItemPojo()
    }

    /**
     * Defaults to true; only the model-taking constructors below set it false, and ItemHeaderPojo
     * keeps the default.
     */
    open class ItemPojo {
        @JvmField
        var isEmpty = true
    }

    class ItemHeaderPojo(var title: String) : ItemPojo()

    /**
     * backgroundTitle is "0" for an empty card. Built from an appointment, it becomes the DAY part
     * of the start date as a string: if getDatePart yields 5, the title is "5".
     */
    class AppointmentItemPojo : ItemPojo {
        var backgroundTitle: String

        @JvmField
        var startDate: String? = null
        @JvmField
        var doctorName: String? = null
        @JvmField
        var specialty: String? = null

        constructor() {
            backgroundTitle = "0"
        }

        constructor(appointment: Appointment) {
            backgroundTitle = "0"
            doctorName = appointment.doctorName
            specialty = appointment.specialty
            startDate = DateHelper.getDateTimeString(appointment.startDate)
            backgroundTitle = DateHelper.getDatePart(appointment.startDate, DateHelper.DatePart.DAY).toString()
            isEmpty = false
        }
    }

    class ExpireQuizItemPojo : ItemPojo {
        /**
         * Stays null on an empty card, so callers must check isEmpty or null before using it as an
         * id.
         */
        var quizId: Int? = null
        @JvmField
        var name: String? = null

        constructor()

        constructor(quiz: Quiz) {
            quizId = quiz.id
            name = quiz.name
            isEmpty = false
        }
    }

    /**
     * Like the appointment card, backgroundTitle is "0" when empty and the DAY part of the chosen
     * date otherwise.
     */
    class SurveyItemPojo : ItemPojo {
        var backgroundTitle: String
        @JvmField
        var startDate: String? = null
        @JvmField
        var doctorName: String? = null
        @JvmField
        var surveyName: String? = null

        constructor() {
            backgroundTitle = "0"
        }

        constructor(surveyBlank: SurveyBlank) {
            backgroundTitle = "0"
            doctorName = surveyBlank.staffCreate
            surveyName = surveyBlank.name
            isEmpty = false
            // Which date is shown depends on an exact, case-sensitive match of the state string. A
            // matching blank shows its expiry date, and any other state shows its creation date.
            if (surveyBlank.state == "Назначен") {
                startDate = DateHelper.getDateString(surveyBlank.dateExpired)
                backgroundTitle = DateHelper.getDatePart(surveyBlank.dateExpired, DateHelper.DatePart.DAY).toString()
            } else {
                startDate = DateHelper.getDateString(surveyBlank.dateCreate)
                backgroundTitle = DateHelper.getDatePart(surveyBlank.dateCreate, DateHelper.DatePart.DAY).toString()
            }
        }
    }
}
