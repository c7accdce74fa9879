/*
 * A contract for UndistributedSurveyAttachment records. It uploads one attachment, and downloads
 * one for a patient by emitting the resulting attachment. It also looks one up by an integer key
 * through a Maybe.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface UndistributedSurveyAttachmentRepository : Repository<UndistributedSurveyAttachment> {

    fun uploadAttachment(attachment: UndistributedSurveyAttachment): Completable

    fun downloadAttachment(patient: Patient, attachment: UndistributedSurveyAttachment): Single<UndistributedSurveyAttachment>

    fun findForApiId(key: Int): Maybe<UndistributedSurveyAttachment>
}
