/*
 * Pairs an appointment list view with a presenter that also acts as the click listener for
 * appointment rows, and defines the models the view renders. ViewPojo carries the header for one
 * appointment plus the list rows. Each ItemPojo formats one appointment's date parts through
 * DateHelper when it is built.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.AppointmentViewHolder
import com.cylaria.utils.DateHelper

interface AppointmentListContract {

    interface Presenter : MvpPresenter<View>, OnClickListener<AppointmentViewHolder> { // NOSONAR
        fun onRefresh()
    }

    interface View : MvpView { // NOSONAR
        fun showViewData(viewData: ViewPojo)
        fun clearCounter(listener: NotifyUpdateListener)
    }

    /**
     * Neither constructor fills items, so rows must be added separately.
     */
    class ViewPojo {
        var isEmpty: Boolean = true
        var doctorName: String? = null
        var doctorSpecialty: String? = null
        var dateStart: String? = null
        var timeStart: String? = null
        @JvmField
        var items: MutableList<ItemPojo> = mutableListOf()

        /**
         * Leaves isEmpty true and every header field null, the state used when there is no
         * appointment to show.
         */
        constructor()

        /**
         * Sets isEmpty to false and derives both date and time from the same startDate, formatted
         * separately.
         */
        constructor(appointment: Appointment) : this() {
            isEmpty = false
            doctorName = appointment.doctorName
            doctorSpecialty = appointment.specialty
            dateStart = DateHelper.getDateString(appointment.startDate)
            timeStart = DateHelper.getTimeString(appointment.startDate)
        }
    }

    /**
     * Every field is computed once at construction from the given Appointment, so later reads do
     * not go back to it.
     */
    class ItemPojo(appointment: Appointment) {
        var appointmentId: Int = appointment.id
        @JvmField
        var time = DateHelper.getTimeString(appointment.startDate)
        /**
         * The string template turns the numeric day part into a string, for example 7 becomes "7".
         */
        var day = "${DateHelper.getDatePart(appointment.startDate, DateHelper.DatePart.DAY)}"
        @JvmField
        var date = DateHelper.getDateString(appointment.startDate)
        @JvmField
        var doctorName: String = appointment.doctorName
        @JvmField
        var clinicName: String = appointment.clinic
        @JvmField
        var specialty: String = appointment.specialty
        /**
         * The month is read through the CylaRiaApplication.instance context rather than a
         * context passed in.
         */
        var month = DateHelper.getMonth(appointment.startDate, CylaRiaApplication.instance)
    }
}
