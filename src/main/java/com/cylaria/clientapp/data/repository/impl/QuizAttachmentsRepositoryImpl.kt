/*
 * Keeps quiz attachment records in the local database and syncs them and their files with the API.
 * Uploads save every record locally first, then send the files not yet uploaded, one request per
 * indicator. Downloads read the records for a blank and fetch only the files that are not already
 * in the download folder. Deletion removes every record whose API id is outside a given list,
 * first from disk, then from the server, then from the database. Steps inside each returned Rx
 * chain run one after another through concat and andThen.
 */
package com.cylaria.clientapp.data.repository.impl

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.dto.MultipartFileRequest
import com.cylaria.clientapp.data.context.FilePathsLocator
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.QuizAttachment
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository
import com.cylaria.utils.Utils
import com.cylaria.utils.exception.NotOnlineException
import com.cylaria.utils.system.FileUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

class QuizAttachmentsRepositoryImpl
@Inject
constructor(databaseManager: OrmLiteSqliteOpenHelper,
            private val apiClient: ApiClient,
            private val utils: Utils,
            private val filePathsLocator: FilePathsLocator)
    : BaseModelRepository<QuizAttachment>(databaseManager), QuizAttachmentsRepository {

    companion object {
        const val TAG = "QuizAttachmentsRepositoryImpl"
    }

    // Supplies the DAO that the queries below reach through dao.
    override fun getDao(): SimpleDao<QuizAttachment> {
        return QuizAttachment.getDao(databaseManager.connectionSource)
    }

    override fun uploadAttachments(patientId: Int, blankId: Int, attachments: List<QuizAttachment>): Completable {
        // The uploads are chained after this save, so no upload starts unless the local save
        // completes.
        val saveLocaly = saveAllInDB(attachments)

        // Join that collection elements by indicator id
        // saving order
        val groupedByIndicator = attachments.groupBy { it.indicatorId }
        val uploads = ArrayList<Completable>(groupedByIndicator.size)

        for (indicatorAttachments in groupedByIndicator) {
            // The groups are built when this method is called, so an attachment with a null
            // indicatorId makes the !! throw here rather than in the returned Completable.
            uploads.add(uploadIndicatorAttachments(patientId, blankId,
                    indicatorAttachments.key!!, indicatorAttachments.value))
        }

        // concat subscribes to each upload only after the previous one completes, so the first
        // failure stops the remaining indicators.
        return saveLocaly.andThen(Completable.concat(uploads))
    }

    private fun uploadIndicatorAttachments(patientId: Int, blankId: Int, indicatorId: Int,
                                           attachments: List<QuizAttachment>): Completable {
        return prepareUploadAttachmentsRequest(attachments)
                .flatMapCompletable {
                    // Every attachment in the group may already be uploaded or missing on disk,
                    // and then no request is sent.
                    if (it.isNotEmpty()) {
                        apiClient.createQuizAttachments(patientId, blankId, indicatorId, it).ignoreElement()
                    } else {
                        Completable.complete()
                    }
                }
    }

    private fun prepareUploadAttachmentsRequest(attachments: List<QuizAttachment>): Single<List<MultipartFileRequest>> {
        return Single.create<List<MultipartFileRequest>> {
            val requests = ArrayList<MultipartFileRequest>()
            for (attachment in attachments) {
                // A nonzero apiId marks a record the server already holds.
                if (attachment.apiId != 0) {
                    // File already uploaded to API
                    continue
                }

                val file = File(attachment.filePath)
                val multipartRequest = if (file.exists()) {
                    val mimeType = FileUtils.getMimeType(file)
                    // If the MIME type cannot be found or parsed, the !! throws inside create, and
                    // the Single fails.
                    MultipartFileRequest(mimeType!!.toMediaTypeOrNull()!!, file)
                } else {
                    null
                }
                if (multipartRequest != null) {
                    requests.add(multipartRequest)
                }
            }
            it.onSuccess(requests)
        }
    }

    override fun downloadAttachments(patientId: Int, blankId: Int): Single<List<QuizAttachment>> {
        // The online check runs when the method is called, not on subscription.
        return if (!utils.isOnline()) {
            Single.error(NotOnlineException())
        } else {
            Single.create<List<QuizAttachment>> { emitter ->
                val query = dao.queryBuilder()
                        .where()
                        .eq("blank_id", blankId)
                        .query()

                emitter.onSuccess(query)
            }.flatMap {
                val fetchSingles = ArrayList<Maybe<QuizAttachment>>(it.size)

                for (attachment in it) {
                    val filepath = getFilePath(attachment)
                    var fetchSingle: Maybe<QuizAttachment>

                    val attachmentFile = File(filepath)
                    if (attachmentFile.exists()) {
                        // A file that is already on disk is reused with its path updated in memory
                        // only, without a database write.
                        attachment.filePath = filepath
                        fetchSingle = Single.just(attachment).toMaybe()
                    } else {
                        // Only the missing files are fetched, by apiId, and then written to disk
                        // and persisted by saveAttachmentContent.
                        fetchSingle = apiClient.fetchQuizAttachment(patientId, attachment.apiId)
                                .flatMap({ saveAttachmentContent(attachment, it) })
                    }

                    fetchSingles.add(fetchSingle)
                }

                // Maybe.concat fetches one attachment at a time and keeps the query order, and
                // toList then collects the results into one list.
                Maybe.concat(fetchSingles).toList()
            }
        }
    }

    private fun getFilePath(attachment: QuizAttachment): String {
        val downloadDir = "${filePathsLocator.getDownloadPath()}${File.separator}"
        val filePath = "${downloadDir}${attachment.name}"

        val basePath = File(downloadDir).canonicalPath
        // The trailing separator stops a sibling folder such as "/dl2" from passing a check
        // against "/dl".
        val basePrefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        // A name such as "../x" resolves outside the download folder and is rejected here.
        if (!File(filePath).canonicalPath.startsWith(basePrefix)) {
            throw IOException("Attachment name is outside of the download folder")
        }
        return filePath
    }

    internal fun saveAttachmentContent(attachment: QuizAttachment, content: ResponseBody): Maybe<QuizAttachment> {
        return Maybe.create<QuizAttachment> {
            val filePath = getFilePath(attachment)
            // Writes the body stream to a file whose name comes from the attachment name, inside
            // the download folder.
            val succeed = FileUtils.writeToDisk(filePath, content.byteStream())

            if (!succeed) {
                it.onError(IOException())
            } else {
                attachment.filePath = filePath
                it.onSuccess(attachment)
            }
        }.flatMap {
            // Saves the new filePath to the database, then emits the same attachment.
            update(attachment).toSingleDefault(attachment).toMaybe()
        }
    }

    override fun deleteAttachmentsExcept(patientId: Int, exceptList: List<QuizAttachment>): Completable {
        return Single.create<List<QuizAttachment>> {
            val sendApiIdsList = ArrayList<Int>(exceptList.size)
            for (attachment in exceptList) {
                sendApiIdsList.add(attachment.apiId)
            }

            // The query matches all stored records whose api_id is not in the list, without
            // filtering by patient.
            val attachments = dao.queryBuilder()
                    .where()
                    .notIn("api_id", sendApiIdsList)
                    .query()

            // Delete all from disk
            for (attachment in attachments) {
                val attachmentFile = File(attachment.filePath)
                // The result of delete is not checked, so a missing file does not stop the chain.
                attachmentFile.delete()
            }

            it.onSuccess(attachments)
        }.flatMapCompletable { attachments ->
            Completable.concat(attachments.map { apiClient.deleteQuizAttachment(patientId, it.apiId) })
                .andThen(deleteAll(attachments))
        }
    }

    override fun getTag(): String {
        return TAG
    }
}
