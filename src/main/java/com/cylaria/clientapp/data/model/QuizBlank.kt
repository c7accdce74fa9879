/*
 * Holds an ordered quiz blank with its indicators; only constructor properties count in data-class
 * equality, so equals, hashCode and copy ignore quizRefWeights and quizSettings.
 */
package com.cylaria.clientapp.data.model

import com.cylaria.clientapp.data.api.dto.QuizResponse

data class QuizBlank constructor(
    private var id: Int,
    var title: String,
    var orderIndex: Int,
    var indicators: MutableList<QuizIndicator>
) : Model, Comparable<QuizBlank> {

    var quizRefWeights: List<QuizResponse.QuizRefWeight> = emptyList()
    var quizSettings: List<QuizResponse.QuizSetting> = emptyList()

    override fun setId(newId: Any) {
        id = newId as Int
    }

    override fun getId(): Int = id


    fun getIndicator(indicatorId: Int): QuizIndicator? {
        for (indicator in indicators) {
            if (indicator.getId() == indicatorId) return indicator
        }

        return null
    }

    override fun compareTo(other: QuizBlank): Int {
        // Sorts blanks by ascending orderIndex; equal indices compare as 0 even when other fields
        // differ.
        return orderIndex.compareTo(other.orderIndex)
    }
}
