/*
 * Moves chat attachments between local files, the server and the repository, and reports each
 * finished transfer on a shared subject. create saves a new record built from a file. upload sends
 * the file, swaps the local id for the server's id and saves the flags; uploadAll feeds pending
 * records into upload at a fixed pace. Downloads write the response body to the attachment's path,
 * update the record, then publish a LOADED event.
 */
package com.cylaria.chat.data.domain

import android.content.Context
import android.os.Environment
import com.cylaria.chat.data.model.Attachment
import com.cylaria.chat.data.repository.ChatRepository
import com.cylaria.chat.data.rest.RestClient
import com.cylaria.chat.data.rest.RestMapper
import com.cylaria.utils.system.FileUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

class RestInteractor(
    private val restClient: RestClient,
    private val attachmentRepository: ChatRepository<Attachment>
) {

    private val mapper = RestMapper()

    /**
     * Hot subject with no replay, so only subscribers present when a transfer finishes receive its
     * event.
     */
    val attachmentChangedObserver: PublishSubject<ChangeAttachmentInfo> = PublishSubject.create()

    fun create(file: File): Completable {
        return attachmentRepository.create(mapper.getAttachment(file))
    }

    fun upload(attachment: Attachment): Single<Attachment> {
        if (attachment.filePath == null) {
            // Файла нет, поэтому помечаем прикрепление отправленным без запроса
            attachment.isUploaded = true
            attachment.isPreview = false
            return attachmentRepository.update(attachment)
                .toSingleDefault(attachment)
        }

        // Получаем mimeType файла
        val file = File(attachment.filePath)
        val mimeType = FileUtils.getMimeType(file)

        // If this request, the id swap or the update fails, the Single errors and no SENT event is
        // emitted.
        return restClient.uploadAttachment(mimeType.toMediaTypeOrNull()!!, file)
            .flatMap { restAttachment ->
                attachmentRepository.changeChatModelId(attachment.id, restAttachment.id)
                    .flatMapSingle {
                        it.isUploaded = true
                        it.isPreview = false
                        attachmentRepository.update(it)
                            .toSingleDefault(it)
                    }
                    .doOnSuccess {
                        // oldId is read from the attachment passed in, so listeners can match the
                        // event to the entry they held before the id swap.
                        val changeAttachmentInfo = ChangeAttachmentInfo(
                            it,
                            oldId = attachment.id,
                            type = ChangeAttachmentType.SENT
                        )
                        attachmentChangedObserver.onNext(changeAttachmentInfo)
                    }
            }
    }

    /**
     * Completes when the pending stream ends and every upload finishes, and fails if any single
     * upload fails.
     */
    fun uploadAll(): Completable {
        // Берем все прикрепления, помеченные как неотправленные,
        // и отправляем их по одному в секунду
        return Observable.zip(
            attachmentRepository.notUploaded,
            Observable.interval(1_000, TimeUnit.MILLISECONDS)
        ) { item: Attachment, _: Long -> item }
            .flatMapSingle { upload(it) }
            .ignoreElements()
    }

    fun downloadPreview(attachment: Attachment, context: Context): Single<Attachment> {
        return restClient.downloadPreview(attachment.message.id, attachment.id)
            .flatMap { saveAttachmentContent(attachment, context, it, true) }
    }

    fun downloadAttachment(attachment: Attachment, context: Context): Single<Attachment> {
        // defer runs the file check at subscription time, not when the Single is built.
        return Single.defer<Attachment> {
            val path = getFilePath(context, attachment)
            val file = File(path)
            // A preview and the full file share one path, so a saved preview is replaced by
            // downloading the full content.
            if (file.exists() && file.length() != 0L && !attachment.isPreview) {
                attachment.filePath = path
                Single.just(attachment)
            } else {
                restClient.downloadAttachment(attachment.message.id, attachment.id)
                    .flatMap { saveAttachmentContent(attachment, context, it, false) }
            }
        }
    }

    /**
     * The root falls back from external Downloads to the external cache, then to the internal
     * files directory.
     */
    private fun getFilePath(context: Context, attachment: Attachment): String {
        val rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.externalCacheDir
            ?: context.filesDir
        val target = File(rootPath, "${attachment.fileName}")
        // Rejects names that leave the root. With root /r and fileName "../x", the canonical path
        // /x lacks the "/r/" prefix, so an IOException is thrown.
        if (!target.canonicalPath.startsWith(rootPath.canonicalPath + File.separator)) {
            throw IOException("Invalid attachment file name")
        }
        return "$rootPath${File.separator}${attachment.fileName}"
    }

    private fun saveAttachmentContent(
        attachment: Attachment,
        context: Context,
        attachmentContent: ResponseBody,
        isPreview: Boolean
    ): Single<Attachment> {
        return Single.create<Attachment> { emitter ->
            val path = try {
                getFilePath(context, attachment)
            } catch (e: Exception) {
                // The exception thrown inside create reaches the subscriber as onError. Closing
                // the body first keeps a rejected path from leaving the response open.
                attachmentContent.close()
                throw e
            }
            val writeResult =
                FileUtils.writeToDisk(path, attachmentContent.byteStream())
            if (writeResult) {
                attachment.filePath = path
                attachment.isPreview = isPreview
                emitter.onSuccess(attachment)
            } else {
                emitter.onError(IOException())
            }
        }
            .flatMap {
                // The attachment is already changed before the update. LOADED fires only after the
                // update completes.
                attachmentRepository.update(attachment).doOnComplete {
                    attachmentChangedObserver.onNext(
                        ChangeAttachmentInfo(
                            attachment,
                            type = ChangeAttachmentType.LOADED
                        )
                    )
                }.toSingleDefault(attachment)
            }
    }

    enum class ChangeAttachmentType {
        SENT, LOADED
    }

    /**
     * An inner class, so each instance holds a reference to its RestInteractor. oldId stays null
     * when the two-argument constructor is used.
     */
    inner class ChangeAttachmentInfo {
        /**
         * Exposes oldId to Java as a public field, with no getter or setter.
         */
        @JvmField
        var oldId: String? = null
        var attachment: Attachment
        var type: ChangeAttachmentType

        constructor(
            attachment: Attachment,
            type: ChangeAttachmentType
        ) {
            this.attachment = attachment
            this.type = type
        }

        constructor(
            attachment: Attachment,
            type: ChangeAttachmentType,
            oldId: String
        ) {
            this.attachment = attachment
            this.type = type
            this.oldId = oldId
        }
    }

}
