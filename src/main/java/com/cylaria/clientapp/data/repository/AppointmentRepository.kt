/*
 * Provides a patient's appointments as Rx streams, choosing between the network and the local
 * ORMLite table. When utils reports the device online, loadAppointments fetches from apiClient,
 * maps each response through apiMapper with the given patient, and replaces the stored rows before
 * emitting; otherwise it reads the stored rows. findNearest queries only the local table, and
 * appointmentsSeen forwards directly to the API.
 */
package com.cylaria.clientapp.data.repository

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.util.extensions.startOfDay
import com.cylaria.utils.Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.sql.SQLException
import java.util.Calendar
import javax.inject.Inject

class AppointmentRepository @Inject constructor(databaseManager: OrmLiteSqliteOpenHelper, private val apiClient: ApiClient, private val apiMapper: ApiMapper, private val utils: Utils) : BaseModelRepository<Appointment>(databaseManager) {

    companion object {
        const val TAG = "AppointmentRepository"
    }

    @Throws(SQLException::class)
    override fun getDao() = Appointment.getDao(databaseManager.connectionSource)

    override fun getTag(): String {
        return TAG
    }

    fun loadAppointments(patient: Patient): Single<List<Appointment>> {
        return if (utils.isOnline()) {
            // The id must be non-null; a null id throws at call time, before any stream exists,
            // rather than arriving as onError.
            val patientId = patient.id!!
            apiClient.getAppointments(patientId).flatMap { appointmentResponses ->
                val appointments = appointmentResponses.map { apiMapper.getAppointment(it, patient) }
                // andThen keeps the order: deleteAll finishes before saveAllInDB starts, and the
                // mapped list is emitted only after both complete; an error in either fails the
                // Single.
                deleteAll().andThen(saveAllInDB(appointments).toSingleDefault(appointments))
            }
        } else {
            getAllFromDB()
        }
    }

    fun findNearest(patientId: Int): Maybe<Appointment> {
        return Maybe.create {
            val queryBuilder = dao.queryBuilder()
            // Restricts the query to this patient's rows whose startDate is at or after the
            // current time passed through startOfDay.
            queryBuilder.where().eq("patient_id", patientId).and().ge("startDate", Calendar.getInstance().time.startOfDay())
            queryBuilder.orderBy("startDate", true)
            // Ascending order plus queryForFirst yields the earliest match; when nothing matches,
            // the Maybe completes empty instead of erroring.
            val appointment = queryBuilder.queryForFirst()
            if (appointment != null) {
                it.onSuccess(appointment)
            } else {
                it.onComplete()
            }
        }
    }

    fun appointmentsSeen(patientId: Int): Completable {
        return apiClient.setAppointmentsAsSeen(patientId)
    }
}
