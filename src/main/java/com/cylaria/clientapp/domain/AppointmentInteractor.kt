/*
 * Passes appointment queries and the seen marker straight to AppointmentRepository, with no extra
 * logic and no connectivity check.
 */
package com.cylaria.clientapp.domain

import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.repository.AppointmentRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class AppointmentInteractor @Inject constructor(private val appointmentRepository: AppointmentRepository) {
    companion object {
        const val TAG = "AppointmentInteractor"
    }

    fun loadAll(patient: Patient): Single<List<Appointment>> = appointmentRepository.loadAppointments(patient)

    fun findAll(): Single<List<Appointment>> = appointmentRepository.allFromDB

    /**
     * Only the patient's id reaches the repository, and the Maybe lets the result be empty when
     * there is no nearest appointment.
     */
    fun getNearest(patient: Patient): Maybe<Appointment> = appointmentRepository.findNearest(patient.id)

    fun appointmentsSeen(patientId: Int): Completable = appointmentRepository.appointmentsSeen(patientId)
}
