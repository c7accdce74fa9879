/*
 * Keeps in-memory lookup maps for one quiz: refreshCache empties every map and then walks the
 * blank → indicator → question tree to index blanks and indicators by id and questions by
 * indicator/question pair. Question references and attachments are not part of that tree; callers
 * add them through the put methods, and they last only until the next refresh. Every map is a
 * ConcurrentHashMap, so single reads and writes from different threads do not need extra locking.
 */
package com.cylaria.clientapp.data.repository.impl

import com.google.common.collect.ImmutableList
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.model.QuizBlank
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class QuizCache {

    /**
     * Set by refreshCache only after the maps have been cleared.
     */
    private val quizId = AtomicInteger()

    private val blankCache = ConcurrentHashMap<Int, QuizBlank>()

    private val indicatorCache = ConcurrentHashMap<Int, QuizIndicator>()

    /**
     * The key includes the indicator id, so one question id that appears under two indicators is
     * stored twice.
     */
    private val questionCache = ConcurrentHashMap<QuizQuestion.Key, QuizQuestion>()

    /**
     * Stored as ImmutableList copies, so later changes to the caller's list do not show up here.
     */
    private val questionRefsCache = ConcurrentHashMap<Int, ImmutableList<QuizQuestion.DictionaryValue>>()

    private val attachmentsCache = ConcurrentHashMap<Int, List<AttachmentsAdapter.ItemPojo>>()

    private fun invalidate() {
        blankCache.clear()
        indicatorCache.clear()
        questionCache.clear()
        questionRefsCache.clear()
        attachmentsCache.clear()
    }

    fun refreshCache(quizId: Int, blanks: List<QuizBlank>) {
        // Clearing first stops entries from an earlier quiz from surviving, and it also drops the
        // question references and attachments added since then.
        invalidate()
        this.quizId.set(quizId)
        for (blank in blanks) {
            blankCache[blank.id] = blank
            for (indicator in blank.indicators) {
                indicatorCache[indicator.id] = indicator
                for (question in indicator.questions) {
                    questionCache[QuizQuestion.Key(indicator.id, question.id)] = question
                }
            }
        }
    }

    fun getBlank(blankId: Int) = blankCache[blankId]

    fun getIndicator(indicatorId: Int) = indicatorCache[indicatorId]

    /**
     * Scans every cached indicator and returns all whose apiId matches, because several can share
     * one; the list is empty if none match.
     */
    fun getIndicatorByIdApi(indicatorIdApi: Int) = indicatorCache.values.filter { it.apiId == indicatorIdApi }

    fun getQuestionRef(questionId: Int) = questionRefsCache[questionId]

    fun putQuestionRef(questionId: Int, refs: List<QuizQuestion.DictionaryValue>) {
        val list = ImmutableList.builder<QuizQuestion.DictionaryValue>().addAll(refs).build()
        questionRefsCache[questionId] = list
    }

    /**
     * Returns a new sorted list and leaves the map untouched.
     */
    fun getEveryoneIndicators(): List<QuizIndicator> =
            indicatorCache.values.sortedWith(indicatorComparator)

    fun getAllBlanks() = blankCache.values.toMutableList()

    fun getQuestion(indicatorId: Int, questionId: Int) = questionCache[QuizQuestion.Key(indicatorId, questionId)]

    fun getAllQuestions(): List<QuizQuestion> = questionCache.values.toList()

    fun getAttachmentsCache(): Map<Int, List<AttachmentsAdapter.ItemPojo>> {
        return attachmentsCache.toMap()
    }

    /**
     * Keyed by indicator apiId; a miss gives an empty list, and each call returns a fresh mutable
     * copy that does not write back to the cache.
     */
    fun getAttachments(indicatorIdApi: Int): MutableList<AttachmentsAdapter.ItemPojo> {
        val fromCache = attachmentsCache.get(indicatorIdApi) ?: listOf()
        return fromCache.toMutableList()
    }

    fun putAttachments(indicatorId: Int, attachments: List<AttachmentsAdapter.ItemPojo>) {
        attachmentsCache[indicatorId] = attachments
    }

    // Same blank order: compare indicators; indicators without a blank sort first; otherwise compare blanks.
    private val indicatorComparator = Comparator<QuizIndicator> { o1, o2 ->
        when {
            // If both blanks are null, null == null is true, so the indicators are compared
            // directly; the same happens when two different blanks share an orderIndex.
            o1.blank?.orderIndex == o2.blank?.orderIndex ->
                o1.compareTo(o2)
            o1.blank != null && o2.blank == null ->
                1
            o1.blank == null && o2.blank != null ->
                -1

            else ->
                o1.blank!!.compareTo(o2.blank!!)
        }
    }
}
