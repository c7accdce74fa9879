/*
 * Holds one quiz indicator's questions, files and display rules, and points back to its blank
 * without keeping that blank alive. Both extract methods keep only the quiz settings whose
 * indicatorId matches apiId, not the local id. Each kept setting becomes a BlankFillSetting, and
 * the result replaces the old list. Sorting follows orderIndex, while equality and hashing use
 * only id.
 */
package com.cylaria.clientapp.data.model

import com.cylaria.clientapp.data.api.dto.QuizResponse
import java.lang.ref.WeakReference

/**
 * Indicator of a quiz blank, holding its questions and attached files.
 */
data class QuizIndicator(
    private var id: Int,
    var apiId: Int, // id of indicator in terms of quiz tree
    var name: String,
    var orderIndex: Int,
    var questions: MutableList<QuizQuestion>,
    var files: MutableList<Attachment>
) : Comparable<QuizIndicator>, Model {
    private var _blank: WeakReference<QuizBlank>? = null
    var blank: QuizBlank?
        get() = _blank?.get()
        set(value) {
            // The blank is held weakly, so the getter returns null once the blank is collected, or
            // when null was assigned.
            _blank = WeakReference(value)
        }


    //whether files need to be attached
    var needToAttachFiles: Boolean = false

    var visibilitySettings: List<BlankFillSetting> = emptyList()

    var fileSettings: List<BlankFillSetting> = emptyList()
    var isVisible: Boolean = true

    override fun setId(newId: Any) {
        // Throws ClassCastException when newId is not an Int.
        id = newId as Int
    }

    override fun getId(): Int {
        return id
    }

    fun extractVisibilityRules(quizSettings: List<QuizResponse.QuizSetting>) {
        // Each call replaces the whole list, so settings with no match for apiId leave it empty.
        visibilitySettings = quizSettings
            .filter { it.indicatorId == apiId }.map {
                BlankFillSetting(
                    rule = it.visibilityRule,
                    ruleWeight = it.visibilityRuleWeight,
                    ruleAggregateFn = it.aggregateFunctionForVisibility,
                    refLinks = it.requiredAnswersForVisibility,
                    weightLinks = it.visibilityWeights
                )
            }
    }

    fun extractFileRules(quizSettings: List<QuizResponse.QuizSetting>) {
        fileSettings = quizSettings
            .filter { it.indicatorId == apiId }.map {
                BlankFillSetting(
                    rule = it.fileRule,
                    ruleWeight = it.fileRuleWeight,
                    ruleAggregateFn = it.aggregateFunctionForFiles,
                    refLinks = it.requiredAnswersForFiles,
                    weightLinks = it.fileWeights
                )
            }
    }

    override fun compareTo(other: QuizIndicator): Int {
        return orderIndex.compareTo(other.orderIndex)
    }

    /**
     * Only id is compared, so two indicators with the same id but different names or questions are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as QuizIndicator

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing on id alone keeps it consistent with equals.
        return id
    }

    data class Attachment(
        val id: Int,
        val filename: String
    )
}
