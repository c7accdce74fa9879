/*
 * Saves undistributed surveys with their attachments and pushes them to the server, and downloads
 * attachment files for an existing survey. `saveSurvey` builds or loads a survey from the edit
 * screen's data, then hands it to `create`. `create` stores the attachments, then the survey, and
 * then calls `uploadAll` to upload every survey the repository reports as not uploaded. Each
 * upload sends attachments that still lack an API id before the survey itself.
 */
package com.cylaria.clientapp.domain

import android.net.Uri

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.model.UndistributedSurvey
import com.cylaria.clientapp.data.model.UndistributedSurveyAttachment
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract
import com.cylaria.utils.exception.NotFoundException

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class UndistributedSurveyInteractor @Inject constructor(private val session: Session,
                                                        private val undistributedSurveyRepository: UndistributedSurveyRepository,
                                                        private val undistributedSurveyAttachmentRepository: UndistributedSurveyAttachmentRepository) {
    /**
     * Overwrites the survey's patient with the session account's patient, so the caller's value is
     * discarded.
     */
    fun create(survey: UndistributedSurvey): Completable {
        survey.patient = session.account.patient
        // Attachments are created one after another, then the survey is updated, then the upload
        // starts; an error at any step skips the later steps.
        return Completable.concat(
                survey.attachments.map {
                    undistributedSurveyAttachmentRepository.create(it)
                }
        ).andThen(undistributedSurveyRepository.update(survey))
                .andThen(uploadAll())


    }

    /**
     * `flatMapCompletable` subscribes to every survey's upload without waiting for the previous
     * one, so uploads may overlap and the first error fails the whole result.
     */
    fun uploadAll() = undistributedSurveyRepository.findNotUploaded()
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .flatMapCompletable {
                uploadSurvey(it)
            }

    fun find(idUndistributedSurvey: Int) = undistributedSurveyRepository.find(idUndistributedSurvey)

    fun downloadAttachments(survey: UndistributedSurvey): Single<UndistributedSurvey> {

        // Downloads run one at a time and their results are ignored; the same survey instance is
        // emitted once all succeed, or at once if it has no attachments.
        return Completable.concat(
                survey.attachments.map {
                    undistributedSurveyAttachmentRepository.downloadAttachment(survey.patient, it).ignoreElement()
                }
        ).toSingleDefault(survey)

    }

    /**
     * With no `apiSurveyId` a new survey is built; otherwise the stored one is loaded, and a
     * missing record fails with `NotFoundException`.
     */
    fun saveSurvey(viewData: UndistributedSurveyEditContract.ViewPojo): Completable {

        return (
                if (viewData.apiSurveyId == null)
                    Single.just(UndistributedSurvey())
                else
                    undistributedSurveyRepository.findForApiId(viewData.apiSurveyId)
                            .switchIfEmpty(Single.error(NotFoundException()))
                )
                .map {
                    it.apply {
                        name = viewData.name
                        date = viewData.date
                        // Resetting this means a re-saved survey is no longer marked as uploaded.
                        isUploaded = false
                        // Replaces the survey's whole attachment list with one new attachment per
                        // view entry, each linked back to this survey.
                        attachments = viewData.attachments.map { file ->
                            getAttachment(Uri.parse(file.uri), file.name).apply {
                                survey = it
                            }
                        }
                    }
                }
                .flatMapCompletable {
                    create(it)
                }
    }

    // Uploads attachments that have no API id yet, then the survey itself.
    private fun uploadSurvey(survey: UndistributedSurvey): Completable {
        return Completable.concat(
                survey.attachments.map {
                    // Attachments that already have an `apiId` are skipped; for example, with two
                    // attachments where one has an `apiId`, only one upload runs.
                    if (it.apiId != null) null
                    else {
                        undistributedSurveyAttachmentRepository.uploadAttachment(it)
                    }
                }.filterNotNull()
        )
                .andThen(undistributedSurveyRepository.find(survey.id))
                .flatMapCompletable {

                    // Uploads the survey as re-read from the repository after the attachment
                    // uploads, not the instance that was passed in.
                    undistributedSurveyRepository.uploadSurvey(it)
                }
    }

    internal fun getAttachment(uri: Uri, fileName: String): UndistributedSurveyAttachment =
            UndistributedSurveyAttachment().apply {
                this.fileName = fileName
                // `Uri.path` can be null, for example for an opaque URI, and the null is stored as
                // is.
                this.filePath = uri.path
            }

    companion object {
        const val TAG = "UndistributedSurveyInteractor"
    }
}
