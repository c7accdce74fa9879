/*
 * A contract for quiz data on top of Repository<Quiz>. It covers loading and finding quizzes,
 * blanks, indicators, questions and dictionary values by patient, quiz, indicator and column ids,
 * and uploading results and marking quizzes seen. Nearly every member returns an RxJava Single,
 * Maybe or Completable, so no work starts until a caller subscribes. The by-id lookups return
 * Maybe, which may complete without a value.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.QuizBlank
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Quiz repository working with the database and the API.
 */
interface QuizRepository : Repository<Quiz> {

    fun load(patient: Patient): Single<List<Quiz>>

    fun findByPatient(patient: Patient): Single<List<Quiz>>

    fun getQuestionRefs(columnId: Int): Single<List<QuizQuestion.DictionaryValue>>

    fun findBlankById(patientId: Int, quizId: Int, blankId: Int): Maybe<QuizBlank>

    fun findNotExecuted(): Single<List<Quiz>>

    /**
     * This and fetchBlanks emit a MutableCollection rather than a List, so callers can change the
     * emitted collection in place.
     */
    fun findAllBlanks(quizId: Int): Single<MutableCollection<QuizBlank>>

    fun findIndicatorById(patientId: Int, quizId: Int, indicatorId: Int): Maybe<QuizIndicator>

    fun findEveryoneIndicators(quizId: Int): Single<List<QuizIndicator>>

    fun getVisibleIndicators(): Single<List<QuizIndicator>>

    /**
     * This and saveAttachments are the only members with plain, non-Rx signatures, so their work
     * finishes inside the call.
     */
    fun getIndicatorAttachments(indicatorIdApi: Int): MutableList<AttachmentsAdapter.ItemPojo>

    fun saveAttachments(indicatorIdApi: Int, attachments: List<AttachmentsAdapter.ItemPojo>)

    fun findQuestion(indicatorId: Int, questionId: Int): Maybe<QuizQuestion>

    fun uploadQuizResult(patientId: Int, quizId: Int): Completable

    fun quizSeen(patientId: Int): Completable

    fun fetchBlanks(patientId: Int, quizId: Int): Single<MutableCollection<QuizBlank>>

    fun fetchAttachments(patientId: Int): Completable
}
