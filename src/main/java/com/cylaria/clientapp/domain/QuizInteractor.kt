/*
 * Wraps QuizRepository with quiz operations for the patient of the current session and returns
 * RxJava streams. Most calls take the patient id from session.account.patient instead of a
 * parameter. Indicator navigation reads the visible indicator list, derives neighbour ids from the
 * current position, and then resolves those ids through findIndicator. findQuestions chains the
 * indicator lookup into populateQuizQuestions, which fills in missing dictionary values on the
 * question objects before the same list is emitted.
 */
package com.cylaria.clientapp.domain

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.QuizBlank
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import com.cylaria.clientapp.data.repository.QuizRepository
import com.cylaria.clientapp.util.extensions.atCyclic
import com.cylaria.utils.LogHelper
import com.cylaria.utils.Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class QuizInteractor @Inject constructor(
    private val session: Session,
    private val utils: Utils,
    private val quizRepository: QuizRepository
) {

    fun loadAll(patient: Patient): Single<List<Quiz>> {
        // When online, the list comes from QuizRepository.load; when offline, findByPatient
        // supplies the fallback.
        return if (utils.isOnline()) quizRepository.load(patient)
        else quizRepository.findByPatient(patient)
    }

    fun find(quizId: Int): Maybe<Quiz> {
        return quizRepository.find(quizId)
    }

    fun findAll(): Single<List<Quiz>> {
        return quizRepository.getAllFromDB()
    }

    /**
     * Quizzes are ordered ascending by status and, within one status, by newest dateBegin first.
     * For example, two quizzes with equal status dated the 1st and the 5th end up as 5th, then
     * 1st.
     */
    fun sort(quizzes: List<Quiz>): List<Quiz> = quizzes
        .sortedWith(
            compareBy<Quiz> { it.status }
                .thenByDescending { it.dateBegin }
        )

    fun fetchBlanks(quizId: Int): Single<MutableCollection<QuizBlank>> {
        return quizRepository.fetchBlanks(session.account.patient.id, quizId)
    }

    fun fetchAttachments(): Completable {
        return quizRepository.fetchAttachments(session.account.patient.id)
    }

    fun findIndicator(quizId: Int, indicatorId: Int): Maybe<QuizIndicator> {
        return quizRepository.findIndicatorById(session.account.patient.id, quizId, indicatorId)
    }

    fun findQuestions(quizId: Int, indicatorId: Int): Single<List<QuizQuestion>> {
        return findIndicator(quizId, indicatorId)
            .flatMapSingleElement { indicator ->
                Single.create<List<QuizQuestion>> { emitter ->
                    if (indicator == null) {
                        // An indicator without a value yields an empty list, so question screens
                        // get an empty list rather than an error.
                        emitter.onSuccess(mutableListOf())
                        return@create
                    }

                    emitter.onSuccess(indicator.questions)
                }
            }
            .toSingle(mutableListOf())
            .flatMap({ quizQuestions ->
                populateQuizQuestions(quizQuestions)
                    .toSingleDefault(quizQuestions)
            })
    }

    fun getFilteredIndicators(): Single<List<QuizIndicator>> {
        return quizRepository.getVisibleIndicators()
    }

    fun getCurrentIndicatorInfo(
        quizId: Int,
        currentIndicatorId: Int
    ): Single<QuizIndicatorMetadata> {
        return quizRepository.getVisibleIndicators().flatMap { quizIndicators ->
            return@flatMap Single.create<QuizIndicatorMetadata> { emitter ->
                val currentIndicatorIndex = quizIndicators.indexOfFirst { it.id == currentIndicatorId }
                emitter.onSuccess(
                    QuizIndicatorMetadata(
                        quizId = quizId,
                        countIndicators = quizIndicators.size,
                        currentIndicatorIndex = currentIndicatorIndex,
                        nextIndicatorId = quizIndicators.atCyclic(currentIndicatorIndex + 1).id,
                        previousIndicatorId = quizIndicators.atCyclic(currentIndicatorIndex - 1).id
                    )
                )
            }
        }
    }

    fun getNextIndicator(quizId: Int, currentIndicatorId: Int): Maybe<QuizIndicator> {
        // This makes two repository reads: the visible list first, then the indicator found by the
        // derived next id.
        return getCurrentIndicatorInfo(quizId, currentIndicatorId).flatMapMaybe { metadata ->
            findIndicator(quizId, metadata.nextIndicatorId)
        }
    }

    fun getPreviousIndicator(quizId: Int, currentIndicatorId: Int): Maybe<QuizIndicator> {
        return getCurrentIndicatorInfo(quizId, currentIndicatorId).flatMapMaybe { metadata ->
            findIndicator(quizId, metadata.previousIndicatorId)
        }
    }

    fun endQuiz(quizId: Int): Completable {
        return quizRepository.uploadQuizResult(session.account.patient.id, quizId)
    }

    private fun populateQuizQuestions(quizQuestions: List<QuizQuestion>): Completable {
        // concat subscribes to the questions one after another, and the first error ends the
        // chain.
        return Completable.concat(
            quizQuestions.map { populateQuizQuestion(it) }
        )
    }

    private fun populateQuizQuestion(quizQuestion: QuizQuestion): Completable {
        // STRING and DOUBLE answers need no dictionary, and questions that already hold dictionary
        // values are skipped, so refs are fetched only for the rest.
        return if (quizQuestion.expectedType == QuizQuestion.ExpectedType.STRING
            || quizQuestion.expectedType == QuizQuestion.ExpectedType.DOUBLE) {
            Completable.complete()
        } else if (quizQuestion.dictionaryValues.isNotEmpty()) {
            Completable.complete()
        } else {
            // The refs are assigned to the question as a side effect, and the emitted value is
            // dropped.
            quizRepository.getQuestionRefs(quizQuestion.id)
                .map { questionRefs ->
                    quizQuestion.dictionaryValues = questionRefs
                    return@map questionRefs
                }
                .ignoreElement()
        }
    }

    fun setIndicatorQuestionValue(
        indicatorId: Int,
        questionId: Int,
        value: Any
    ): Completable {
        // The parsed result is set on the question object that the repository returns.
        return quizRepository.findQuestion(indicatorId, questionId).flatMapCompletable { quizQuestion ->
            quizQuestion.result = QuizQuestion.QuestionResult.from(value)
            LogHelper.d(TAG, "setIndicatorQuestionValue")
            Completable.complete()
        }
    }

    fun findExpireQuiz(): Maybe<Quiz> {
        // The chosen quiz is the first after sort: the lowest status, then the newest start among
        // the not-executed quizzes. An empty list completes without a value.
        return quizRepository.findNotExecuted().flatMapMaybe({ quizzes ->
            Maybe.create<Quiz> { emitter ->
                if (quizzes.isEmpty()) {
                    emitter.onComplete()
                    return@create
                }

                val sortedQuizzes = sort(quizzes)
                emitter.onSuccess(sortedQuizzes[0])
            }
        })
    }

    fun quizSeen(patientId: Int): Completable {
        return quizRepository.quizSeen(patientId)
    }

    fun saveAttachments(indicatorIdApi: Int, attachments: List<AttachmentsAdapter.ItemPojo>) {
        quizRepository.saveAttachments(indicatorIdApi, attachments)
    }

    fun getIndicatorAttachments(indicatorIdApi: Int): List<AttachmentsAdapter.ItemPojo> {
        return quizRepository.getIndicatorAttachments(indicatorIdApi)
    }

    /**
     * The order index is the declaration position of the Quiz.Status constant.
     */
    private fun getQuizStatusOrderIndex(status: Quiz.Status): Int = status.ordinal

    private val statusQuizComparator = Comparator<Quiz> { o1, o2 ->
        getQuizStatusOrderIndex(o1.status).compareTo(getQuizStatusOrderIndex(o2.status))
    }

    /**
     * These values are produced by getCurrentIndicatorInfo. currentIndicatorIndex is -1 when the
     * indicator is not in the visible list.
     */
    data class QuizIndicatorMetadata(
        var quizId: Int,
        var countIndicators: Int,
        var currentIndicatorIndex: Int,
        var nextIndicatorId: Int,
        var previousIndicatorId: Int
    )

    companion object {
        /**
         * Log tag used by setIndicatorQuestionValue.
         */
        const val TAG = "QuizInteractor"
    }
}
