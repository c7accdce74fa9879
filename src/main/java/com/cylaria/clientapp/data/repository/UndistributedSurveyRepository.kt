/*
 * A contract for UndistributedSurvey records. It loads them for a patient, splits them into
 * uploaded and not-uploaded sets, and uploads a single survey. It also looks one up by an API id,
 * which callers may pass as null.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.UndistributedSurvey

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface UndistributedSurveyRepository : Repository<UndistributedSurvey> {

    fun load(patient: Patient): Single<List<UndistributedSurvey>>

    fun findNotUploaded(): Single<List<UndistributedSurvey>>

    fun findUploaded(): Single<List<UndistributedSurvey>>

    fun uploadSurvey(survey: UndistributedSurvey): Completable

    fun findForApiId(apiId: Int?): Maybe<UndistributedSurvey>
}
