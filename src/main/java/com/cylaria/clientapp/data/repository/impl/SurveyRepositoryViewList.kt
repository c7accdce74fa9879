/*
 * Keeps a patient's surveys in the local database in step with the server, and answers the
 * nearest-expiry question from the local copy alone. loadSurveys fetches survey heads through the
 * API client and mapper. As it maps them, it also writes each survey's blanks into the surveyBlank
 * table. It then drops repeated ids, runs deleteAll and saves the new list before emitting it.
 * findNearest never calls the network; it reads only what loadSurveys stored.
 */
package com.cylaria.clientapp.data.repository.impl

import android.content.Context
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.data.model.SurveyBlank
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.SurveyRepositoryView
import com.cylaria.utils.DateHelper
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class SurveyRepositoryViewList @Inject constructor(
        databaseManager: OrmLiteSqliteOpenHelper,
        var context: Context,
        var apiClient: ApiClient,
        var apiMapper: ApiMapper
) : BaseModelRepository<Survey>(databaseManager), SurveyRepositoryView {

    override fun getTag(): String = TAG

    override fun getDao(): SimpleDao<Survey> = Survey.getDao(databaseManager.connectionSource)

    override fun loadSurveys(patient: Patient): Single<List<Survey>> {
        // The `!!` on patient.id throws as soon as loadSurveys is called, not when the Single is
        // subscribed.
        val surveysFromApi = apiClient.getSurveys(patient.id!!)
                .map { response ->
                    val list = ArrayList<Survey>(response.count)
                    for (pojo in response.surveys) {
                        // A null entry in response.surveys throws inside map, so the returned
                        // Single fails and nothing is deleted or saved.
                        list.add(apiMapper.getSurveyHead(pojo!!))
                        // The survey's blanks are kept in surveyBlank, where the list, the report and the nearest survey read them.
                        pojo.blanks?.forEach { it.surveyId = pojo.id; it.patient = patient; SurveyBlank.getDao(databaseManager.connectionSource).createOrUpdate(it) }
                    }
                    list
                }
        // Only one source is concatenated, so this flattens the list and keeps the first survey
        // for each id, e.g. ids 3, 5, 3 become 3, 5.
        return Single.concatArray(surveysFromApi)
                .flatMapIterable { survey -> survey }
                .distinct { survey -> survey.id }
                .toList()
                .flatMap { surveys ->
                    deleteAll()
                            .andThen(saveAllInDB(surveys))
                            .toSingleDefault(surveys)
                }
    }

    override fun findNearest(patientId: Int): Maybe<Survey> {
        // The query runs on subscription; having no matching row completes the Maybe empty instead
        // of erroring.
        return Maybe.create { emitter ->
            val queryBuilder = dao.queryBuilder()

            // Ascending order on dateExpired plus the not-before-now filter makes the first row
            // the soonest-expiring survey still valid, e.g. expiries yesterday, tomorrow, next
            // week give tomorrow.
            queryBuilder.where()
                    .eq("patient_id", patientId)
                    .and()
                    .ge("dateExpired", DateHelper.getCurrentDate())

            queryBuilder.orderBy("dateExpired", true)

            val survey = queryBuilder.queryForFirst()

            if (survey == null)
                emitter.onComplete()
            else
                emitter.onSuccess(survey)
        }
    }

    companion object {

        const val TAG = "SurveyNewRepository"
    }
}
