/*
 * Moves survey attachment files between the device and the server and records each result on the
 * attachment row. findForApiId looks a row up by its server id. uploadAttachment sends the local
 * file and stores the id the server returns. downloadAttachment reuses a file already in the
 * download folder, or else fetches the content and writes it there. getFilePath builds every
 * download path and rejects any file name that does not resolve directly inside that folder.
 */
package com.cylaria.clientapp.data.repository.impl

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.dto.MultipartFileRequest
import com.cylaria.clientapp.data.api.dto.NewIdResponse
import com.cylaria.clientapp.data.context.FilePathsLocator
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository
import com.cylaria.utils.Utils
import com.cylaria.utils.exception.NotOnlineException
import com.cylaria.utils.system.FileUtils
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

class UndistributedSurveyAttachmentRepositoryImpl @Inject constructor(
        databaseManager: OrmLiteSqliteOpenHelper,
        private val apiClient: ApiClient,
        private val utils: Utils,
        private val filePathsLocator: FilePathsLocator
) : BaseModelRepository<UndistributedSurveyAttachment>(databaseManager), UndistributedSurveyAttachmentRepository {

    override fun getTag(): String = TAG

    override fun getDao(): SimpleDao<UndistributedSurveyAttachment> = UndistributedSurveyAttachment.getDao(databaseManager.connectionSource)

    override fun findForApiId(key: Int): Maybe<UndistributedSurveyAttachment> {
        return Maybe.create { emitter ->
            val rows = dao.queryForEq("apiId", key).toList()
            val attachments = rows.filterNotNull()

            if (attachments.isNotEmpty()) {
                emitter.onSuccess(attachments[0])
            } else {
                emitter.onComplete()
            }
        }
    }

    override fun uploadAttachment(attachment: UndistributedSurveyAttachment): Completable {
        val filePath = attachment.filePath
        // A null filePath throws here at call time; a path to a missing file completes without any
        // upload and leaves apiId unchanged.
        val file = File(filePath!!)

        if (!file.exists()) {
            return Completable.complete()
        }

        // Both the MIME type and its media type must resolve, or this throws before any request is
        // built.
        val fileType = FileUtils.getMimeType(file)!!.toMediaTypeOrNull()!!
        val multipartFile = MultipartFileRequest(fileType, file)

        // The server's new id is written into apiId and persisted, so the returned Completable
        // finishes only after the update does.
        val responseOnceConsumer: (NewIdResponse) -> CompletableSource = { newIdResponse ->
            attachment.apiId = newIdResponse.id
            update(attachment)
        }

        // The patient id is read through attachment.survey.patient, so the attachment must have
        // its survey and patient loaded.
        return apiClient.createSurveyFile(attachment.survey.patient.id!!, multipartFile)
                .flatMapCompletable(responseOnceConsumer)
    }

    override fun downloadAttachment(patient: Patient, attachment: UndistributedSurveyAttachment): Single<UndistributedSurveyAttachment> {
        // The online check comes first, so offline callers get NotOnlineException even if the file
        // is already on disk.
        if (!utils.isOnline()) {
            return Single.error(NotOnlineException())
        }

        val filePath = try {
            getFilePath(attachment)
        } catch (e: IOException) {
            // A file name that escapes the download folder becomes an error Single instead of a
            // thrown exception.
            return Single.error(e)
        }
        val file = File(filePath)
        // An existing file is reused without a download; filePath is set on the object but update
        // is not called on this path.
        return if (file.exists()) {
            attachment.filePath = filePath
            Single.just(attachment)
        } else {
            apiClient.getUndistributedSurveyAttachment(patient.id!!, attachment.apiId!!)
                    .flatMap { responseBody ->
                        saveAttachmentContent(attachment, responseBody)
                    }
        }
    }

    /**
     * Canonicalising both paths resolves segments such as "..". The file is accepted only when its
     * parent is exactly the download folder: "scan.pdf" passes, while "../scan.pdf" and
     * "sub/scan.pdf" throw. The non-canonical joined path is returned.
     */
    private fun getFilePath(attachment: UndistributedSurveyAttachment): String {
        val basePath = filePathsLocator.getDownloadPath().toString()
        val filePath = basePath + File.separator + attachment.fileName
        val baseDir = File(basePath).canonicalFile
        val file = File(filePath).canonicalFile
        if (file.parentFile != baseDir) {
            throw IOException("Attachment file name leads outside the download folder")
        }
        return filePath
    }

    private fun saveAttachmentContent(attachment: UndistributedSurveyAttachment, content: ResponseBody): Single<UndistributedSurveyAttachment> {
        return Single.create<UndistributedSurveyAttachment> { emitter ->
            val filePath = getFilePath(attachment)
            val inputStream = content.byteStream()

            val isWritten = FileUtils.writeToDisk(filePath, inputStream)

            // If writeToDisk reports failure, the error is emitted before filePath is set, and
            // update never runs.
            if (!isWritten) {
                emitter.onError(IOException())
                return@create
            }

            attachment.filePath = filePath
            emitter.onSuccess(attachment)
        }.flatMap { savedAttachment ->
            update(savedAttachment).toSingleDefault(savedAttachment)
        }
    }

    companion object {

        const val TAG = "UndistributedSurveyAttachmentRepositoryImpl"
    }
}
