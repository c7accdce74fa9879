/*
 * Keeps surveys and their attachments in step between a local ORMLite database and the remote API,
 * returning each operation as an RxJava Completable, Single or Maybe. Saving and deleting pass the
 * attachments to the attachment repository alongside their surveys, so both tables change
 * together. When online, load maps the server response into surveys with attachments, deletes the
 * locally stored uploaded surveys, then saves the fresh list; offline it reads the database.
 * uploadSurvey sends one survey to the server and removes the local copy once the call completes.
 */
package com.cylaria.clientapp.data.repository.impl

import android.content.Context
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository
import com.cylaria.clientapp.util.extensions.getContentUri
import com.cylaria.utils.LogHelper
import com.cylaria.utils.Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.sql.SQLException
import javax.inject.Inject

class UndistributedSurveyRepository @Inject constructor(
    databaseManager: OrmLiteSqliteOpenHelper,
    private val context: Context,
    private val apiClient: ApiClient,
    private val apiMapper: ApiMapper,
    private val utils: Utils,
    private val undistributedSurveyAttachmentRepository: UndistributedSurveyAttachmentRepository
) : BaseModelRepository<UndistributedSurvey>(databaseManager),
    com.cylaria.clientapp.data.repository.UndistributedSurveyRepository {

    companion object {
        const val TAG = "UndistributedSurveyRepository"
    }

    @Throws(SQLException::class)
    override fun getDao() = UndistributedSurvey.getDao(databaseManager.connectionSource)

    /**
     * Collects one attachment-delete Completable per attachment of every survey, then appends the
     * survey delete, so concat removes attachments before their surveys. The raw SQL below runs
     * immediately at call time, before any of these Completables is subscribed, so it only clears
     * attachments already orphaned earlier.
     */
    override fun deleteAll(items: Collection<UndistributedSurvey>): Completable {
        ArrayList<Completable>(items.size).also {
            items.forEach { undistributedSurvey ->
                undistributedSurvey.attachments.forEach { undistributedSurveyAttachment ->
                    it.add(
                        undistributedSurveyAttachmentRepository.delete(
                            undistributedSurveyAttachment
                        )
                    )
                }
            }
        }.let {
            try {
                // removes attachments whose survey no longer exists
                getDao().executeRaw(
                    "DELETE " +
                            " FROM undistributedSurveyAttachment" +
                            " WHERE undistributedSurvey_id" +
                            " IN (SELECT undistributedSurvey_id" +
                            "    FROM undistributedSurveyAttachment" +
                            " LEFT JOIN undistributedSurvey" +
                            "        ON undistributedSurvey_id = undistributedSurvey.id" +
                            "    WHERE undistributedSurvey.id IS NULL)"
                )
            } catch (e: SQLException) {
                // A failed orphan cleanup is only logged; the returned deletes still run.
                LogHelper.eFile(TAG, e)
            }

            it.add(super.deleteAll(items))

            return Completable.concat(it)
        }
    }

    /**
     * Surveys are written before the flattened attachment list, so each attachment is saved after
     * the survey it points to. Example: two surveys with 3 and 1 attachments give one save of 2
     * surveys, then one save of 4 attachments.
     */
    override fun saveAllInDB(newItems: Collection<UndistributedSurvey>): Completable {
        ArrayList<UndistributedSurveyAttachment>(newItems.size).also { undistributedSurveyAttachments ->
            newItems.forEach {
                undistributedSurveyAttachments.addAll(it.attachments)
            }

            return super.saveAllInDB(newItems)
                .andThen(undistributedSurveyAttachmentRepository.saveAllInDB(undistributedSurveyAttachments))
        }
    }

    /**
     * A null apiId means the server has no copy yet, so the survey is created; otherwise the
     * existing one is changed by apiId. Both branches need a non-null patient id. The local delete
     * runs only if the server call completes without error.
     */
    override fun uploadSurvey(survey: UndistributedSurvey): Completable {
        return if (survey.apiId == null) {
            apiClient.createUndistributedSurvey(
                survey.patient.id!!,
                apiMapper.getCreateUndistributedSurvey(survey)
            ).andThen(delete(survey))
        } else {
            apiClient.changeUndistributedSurvey(
                survey.patient.id!!,
                survey.apiId!!,
                apiMapper.getCreateUndistributedSurvey(survey)
            ).andThen(delete(survey))
        }
    }

    /**
     * The query runs on subscription. With several matching rows the first one is emitted; with
     * none the Maybe completes empty.
     */
    override fun findForApiId(apiId: Int?): Maybe<UndistributedSurvey> {
        return Maybe.create {
            val result = getDao().queryForEq("apiId", apiId)
            if (result.isEmpty()) {
                it.onComplete()
            } else {
                it.onSuccess(result[0])
            }
        }
    }

    override fun findUploaded(): Single<List<UndistributedSurvey>> {
        return Single.create {
            it.onSuccess(
                getDao().queryBuilder()
                    .where()
                    .eq("uploaded", true)
                    .query()
            )
        }
    }

    /**
     * The filtered attachment list replaces the survey's list in memory only and is not saved.
     * Example: a survey with two attachments, one unreadable, is emitted with one; a survey whose
     * attachments are all unreadable is left out.
     */
    override fun findNotUploaded(): Single<List<UndistributedSurvey>> {
        return Single.create { emitter ->
            getDao().queryBuilder()
                .where()
                .eq("uploaded", false)
                .query()
                .also {
                    // keeps only attachments that can still be opened; surveys left without any are dropped below
                    it.forEach {
                        it.attachments.filter {
                            haveAccessToAttachment(it)
                        }.also { filteredAttachments ->
                            it.attachments = filteredAttachments
                        }

                    }
                }
                .filter { it.attachments.isNotEmpty() }
                .also { emitter.onSuccess(it) }
        }
    }

    /**
     * Opens the file read-only through the content resolver and closes it again. Any exception is
     * logged and counts as no access; a null descriptor still counts as accessible.
     */
    private fun haveAccessToAttachment(undistributedSurveyAttachment: UndistributedSurveyAttachment): Boolean {
        return try {
            val fileUri = context.getContentUri(undistributedSurveyAttachment.filePath)
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(fileUri, "r", null)
            parcelFileDescriptor?.close()

            true
        } catch (e: Exception) {
            LogHelper.eFile(TAG, e)

            false
        }
    }

    override fun load(patient: Patient): Single<List<UndistributedSurvey>> {
        return if (utils.isOnline()) {
            // Requires a non-null patient id. The server list is mapped before any database work
            // starts.
            apiClient.getUndistributedSurveys(patient.id!!).map {
                ArrayList<UndistributedSurvey>(it.surveys.size).also { undistributedSurveys ->
                    it.surveys.forEach { surveyPojo ->
                        apiMapper.getUndistributedSurvey(surveyPojo, patient).apply {
                            // The mapper may leave attachments null, so a list sized to the file
                            // count (0 when files is null) is created first.
                            if (attachments == null) {
                                attachments = ArrayList(surveyPojo.files?.size ?: 0)
                            }
                            surveyPojo.files?.forEach {
                                // Each attachment is mapped with this survey as its owner, so the
                                // later attachment save can link them.
                                attachments.add(apiMapper.getUndistributedSurveyAttachment(it, this))
                            }

                        }.let { undistributedSurveys.add(it) }
                    }
                }
            }.flatMap { undistributedSurveys ->
                findUploaded()
                    .flatMapCompletable { deleteAll(it) }
                    .andThen(saveAllInDB(undistributedSurveys))
                    .toSingleDefault(undistributedSurveys)
            }
        } else {
            // Offline, whatever the database holds is returned, uploaded or not.
            getAllFromDB()
        }
    }

    override fun getTag() = TAG
}
