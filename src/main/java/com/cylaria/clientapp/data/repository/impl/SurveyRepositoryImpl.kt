/*
 * Serves a patient's survey data by combining ApiClient calls with stored SurveyBlank rows read
 * through an ORMLite DAO. Report loading downloads the HTML into the blank and persists it through
 * update before emitting it, and skips the network when offline. Local queries run DAO calls
 * inside Maybe.create. getSurveys builds on getBlanksBySurvey and adds a patient filter.
 */
package com.cylaria.clientapp.data.repository.impl

import android.content.Context
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.api.dto.SurveysResponse
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.SurveyRepository
import com.cylaria.utils.DateHelper
import com.cylaria.utils.Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.sql.SQLException
import javax.inject.Inject

class SurveyRepositoryImpl @Inject constructor(
        databaseManager: OrmLiteSqliteOpenHelper,
        var context: Context,
        var apiClient: ApiClient,
        var apiMapper: ApiMapper,
        private val utils: Utils
) : BaseModelRepository<SurveyBlank>(databaseManager), SurveyRepository {
    /**
     * Builds the DAO from the helper's connection source, and any SQLException reaches the caller.
     */
    @Throws(SQLException::class)
    override fun getDao(): SimpleDao<SurveyBlank> {
        return SurveyBlank.getDao(databaseManager.connectionSource)
    }

    override fun loadSurveys(patient: Patient): Single<List<SurveysResponse.SurveyPojo>> {
        return apiClient.getSurveys(patient.id)
                .map { it.surveys }
    }

    override fun loadSurveyReport(surveyBlank: SurveyBlank): Single<SurveyBlank> {
        // When offline, the blank is emitted unchanged with whatever reportHtml it already held.
        return if (utils.isOnline()) {
            apiClient.getSurveyReport(surveyBlank.patient.id, surveyBlank.id)
                    .flatMap { response ->
                        surveyBlank.reportHtml = response.string()
                        // The blank is emitted only after update completes; if update fails, the
                        // Single fails even though reportHtml was already set on the object.
                        update(surveyBlank)
                                .andThen(Single.just(surveyBlank))
                    }
        } else {
            Single.just(surveyBlank)
        }
    }

    override fun findNearest(patientId: Int): Maybe<SurveyBlank> =
            Maybe.create { emitter ->
                val queryBuilder = getDao().queryBuilder()
                // Picks the patient's rows that are not yet expired, in ascending expiry order, so
                // queryForFirst returns the soonest; with blanks expiring yesterday, in 3 days and
                // in 10 days, it returns the 3-day one.
                queryBuilder.where().eq("patient_id", patientId)
                        .and()
                        .ge("dateExpired", DateHelper.getCurrentDate())
                queryBuilder.orderBy("dateExpired", true)
                val blank = queryBuilder.queryForFirst()
                if (blank == null) {
                    // An empty Maybe means no upcoming blank, and the return keeps onSuccess from
                    // running as well.
                    emitter.onComplete()
                    return@create
                }
                emitter.onSuccess(blank)
            }

    override fun getBlanksBySurvey(surveyId: Int): Maybe<List<SurveyBlank>> =
            Maybe.create { emitter ->
                val data = getDao().queryForAll()
                val list = mutableListOf<SurveyBlank>()
                if (data == null) {
                    emitter.onComplete()
                }
                // Every stored row is loaded and then filtered in memory, and no match gives a
                // success with an empty list rather than an empty Maybe.
                for (k in data!!) {
                    if (k.surveyId == surveyId) {
                        list.add(k)
                    }
                }
                emitter.onSuccess(list)
            }

    override fun getInfoBlank(patientId: Int, blankId: Int): Single<SurveyBlank> {
        return apiClient.getInfoBlank(patientId, blankId)
                .map { it }
    }

    /**
     * Sends the patient id to the labsSeen endpoint.
     */
    override fun surveysSeen(patientId: Int): Completable = apiClient.labsSeen(patientId)

    override fun getTag(): String = TAG

    override fun getAllBlanks(patient: Patient, surveyId: Int): Single<String> {
        // The response body is emitted as a raw string and not parsed here.
        return apiClient.getAllSurveyBlanks(patient.id, surveyId = surveyId)
                .map { it.string() }
    }

    /**
     * The stored blanks of this survey that belong to the patient.
     */
    override fun getSurveys(patientId: Int, surveyId: Int): Maybe<List<SurveyBlank>> {
        // Blanks with no patient are dropped, since null never equals patientId; for patient 7,
        // blanks for patients 7, 9 and none leave only the first.
        return getBlanksBySurvey(surveyId)
                .map { blanks -> blanks.filter { it.patient?.id == patientId } }
    }

    companion object {
        /**
         * Returned by getTag.
         */
        const val TAG = "SurveyRepository"
    }
}
