/*
 * Holds a list of quiz records and a count, with each quiz holding its own list of blank records.
 * Every property is a non-null constructor parameter with no default, so all values must be
 * supplied when an instance is built.
 */
package com.cylaria.clientapp.data.api.dto

/**
 * Nothing here keeps count equal to the size of surveys.
 */
data class QuizzezResponse(
    @JvmField var surveys: MutableList<QuizDto>,
    @JvmField var count: Int
) {

    /**
     * Date and time fields here and in the blank records are raw strings that these classes never
     * parse or check.
     */
    data class QuizDto(
        @JvmField var id: Int,
        @JvmField var seen: Int,
        @JvmField var stateCode: String,
        @JvmField var surveyType: String,
        @JvmField var dateSurvey: String,
        @JvmField var dateTake: String,
        @JvmField var staffCreate: String,
        @JvmField var comment: String,
        @JvmField var blanks: MutableList<QuizBlankDto>,
        @JvmField var timeStartPlan: String,
        @JvmField var dateEndPlan: String
    )

    data class QuizBlankDto(
        @JvmField var id: Int,
        @JvmField var surveyBlankId: Int,
        @JvmField var blankName: String,
        @JvmField var captionIndicators: String,
        @JvmField var surveyTypeId: Int,
        @JvmField var urgency: Boolean,
        @JvmField var staffCreate: String,
        @JvmField var staffEdit: String,
        @JvmField var dateCreate: String,
        @JvmField var dateCreateRu: String,
        @JvmField var dateExpired: String,
        @JvmField var dateSurvey: String,
        @JvmField var dateTake: String,
        @JvmField var comment: String,
        @JvmField var state: String,
        @JvmField var color: String
    )
}
