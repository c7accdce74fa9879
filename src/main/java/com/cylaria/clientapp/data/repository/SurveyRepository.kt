/*
 * A contract for survey blanks on top of Repository<SurveyBlank>. It finds a patient's nearest
 * blank, looks up blanks by survey or id, loads reports and survey lists, and marks surveys seen,
 * all through RxJava types.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.data.api.dto.SurveysResponse
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.SurveyBlank

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Survey repository working with the database and the API.
 */
interface SurveyRepository : Repository<SurveyBlank> {

    fun findNearest(patientId: Int): Maybe<SurveyBlank>

    fun getBlanksBySurvey(surveyId: Int): Maybe<List<SurveyBlank>>

    fun loadSurveyReport(surveyBlank: SurveyBlank): Single<SurveyBlank>

    fun loadSurveys(patient: Patient): Single<List<SurveysResponse.SurveyPojo>>

    fun surveysSeen(patientId: Int): Completable

    /**
     * The only member whose result is a String rather than survey models.
     */
    fun getAllBlanks(patient: Patient, surveyId: Int): Single<String>

    fun getInfoBlank(patientId: Int, blankId: Int): Single<SurveyBlank>

    fun getSurveys(patientId: Int, surveyId: Int): Maybe<List<SurveyBlank>>
}
