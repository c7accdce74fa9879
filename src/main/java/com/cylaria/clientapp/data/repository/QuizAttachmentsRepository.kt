/*
 * A reactive repository contract for QuizAttachment items on top of Repository: it uploads and
 * downloads a blank's attachments for a patient, and removes a patient's attachments outside a
 * given list.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.data.model.QuizAttachment

import io.reactivex.Completable
import io.reactivex.Single

interface QuizAttachmentsRepository : Repository<QuizAttachment> {

    fun uploadAttachments(patientId: Int, blankId: Int, attachments: List<QuizAttachment>): Completable

    fun downloadAttachments(patientId: Int, blankId: Int): Single<List<QuizAttachment>>

    fun deleteAttachmentsExcept(patientId: Int, exceptList: List<QuizAttachment>): Completable
}
