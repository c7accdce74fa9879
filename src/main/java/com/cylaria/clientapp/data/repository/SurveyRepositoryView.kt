/*
 * A narrower contract over Survey models that only finds a patient's nearest survey and loads a
 * patient's surveys.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Survey

import io.reactivex.Maybe
import io.reactivex.Single

interface SurveyRepositoryView : Repository<Survey> {

    fun findNearest(patientId: Int): Maybe<Survey>

    fun loadSurveys(patient: Patient): Single<List<Survey>>
}
