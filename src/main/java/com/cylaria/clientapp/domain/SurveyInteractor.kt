package com.cylaria.clientapp.domain

import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.data.repository.SurveyRepository
import com.cylaria.clientapp.data.repository.SurveyRepositoryView
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

/**
 * Survey interactor, provides access to survey repositories.
 *
 * @property surveyRepository Survey repository
 * @property surveyRepositoryView Survey repository view
 * @property undistributedSurveyRepository Undistributed survey repository
 */
class SurveyInteractor @Inject constructor(private val surveyRepository: SurveyRepository,
                                           private val surveyRepositoryView: SurveyRepositoryView,
                                           private val undistributedSurveyRepository: UndistributedSurveyRepository) {

    /**
     * Gets the nearest survey blank for a given patient.
     *
     * @param patient Patient
     * @return Nearest blank
     */
    fun getNearest(patient: Patient): Maybe<SurveyBlank> = surveyRepository.findNearest(patient.id)

    /**
     * Gets all blanks that related to a given survey.
     *
     * @param surveyId survey id
     * @return Maybe with all blanks for survey
     */
    fun getBlanksBySurvey(surveyId: Int): Maybe<List<SurveyBlank>> = surveyRepository.getBlanksBySurvey(surveyId)

    /**
     * Loads surveys allocated for patient.
     *
     * @param currentPatient Patient
     * @return All surveys
     */
    fun loadNewAll(currentPatient: Patient): Single<List<Survey>> = surveyRepositoryView.loadSurveys(currentPatient)

    /**
     * Gets all survey that assigned to a given patient.
     *
     * @param patient Patient
     * @return Single with list of assigned survey
     */
    fun getAllSurveys(patient: Patient): Single<List<Survey>> = surveyRepositoryView.loadSurveys(patient)

    /**
     * Loads survey blank report.
     *
     * @param surveyBlank Surveyblank
     * @return Survey blank
     */
    fun loadReport(surveyBlank: SurveyBlank): Single<SurveyBlank> = surveyRepository.loadSurveyReport(surveyBlank)

    /**
     * Gets all survey blanks from DB.
     *
     * @return Single with all survey blanks
     */
    fun findAll(): Single<List<SurveyBlank>> = surveyRepository.getAllFromDB()

    /**
     * Loads the patient's undistributed surveys from the undistributed survey repository, the only
     * method here that uses neither the survey repository nor its view.
     */
    fun loadUndistributedSurvey(patient: Patient): Single<List<UndistributedSurvey>> = undistributedSurveyRepository.load(patient)

    /**
     * Gets survey blank by id.
     * @param id Blank id
     * @return Maybe with survey
     */
    fun find(id: Int): Maybe<SurveyBlank> = surveyRepository.find(id)

    /**
     * Marks surveys of a patient as seen.
     * @param patientId Patient id
     * @return Completable
     */
    fun surveysSeen(patientId: Int): Completable = surveyRepository.surveysSeen(patientId)

    /**
     * Returns all saved blanks of patient for a survey.
     * @param patient Patient
     * @param surveyId Survey id
     * @return Single with blanks as string
     */
    fun getAllBlanks(patient: Patient, surveyId: Int): Single<String> = surveyRepository.getAllBlanks(patient, surveyId)

    /**
     * Log tag; a compile-time constant, so callers and annotations can use it directly.
     */
    companion object {
        const val TAG = "SurveyInteractor"
    }
}
