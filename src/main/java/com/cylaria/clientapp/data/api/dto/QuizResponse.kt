/*
 * Gson data classes for one survey (quiz) response. A QuizResponse holds its blanks. Each Blank
 * holds indicators whose columns are Question answers with attachments, columnGroups that list the
 * editors, and per-blank visibility and file rules with weights. Rule objects point to other
 * records only by integer id, so callers must resolve them against the blank's lists. @JvmField
 * exposes fields to Java directly, with no getters or setters.
 */
package com.cylaria.clientapp.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Top-level object; the survey header fields are flat strings and ids, and all form content hangs
 * off blanks.
 */
data class QuizResponse(
    @JvmField var id: Int,
    @JvmField var stateName: String,
    @JvmField var stateId: Int,
    @JvmField var stateCode: String,
    @JvmField var surveyType: String,
    @JvmField var dateSurvey: String,
    @JvmField var timeStartPlan: String,
    @JvmField var dateTake: String,
    @JvmField var staffCreate: String,
    @JvmField var comment: String,
    @JvmField var blanks: List<Blank>,
    @JvmField var dateEndPlan: String
) {

    /**
     * Plain id and name pair with no links to other classes here.
     */
    data class QuestionValue(
        @JvmField var id: Int,
        @JvmField var name: String
    )

    data class QuizRefWeight(
        var id: Int,
        var refId: Int,
        var weight: Int
    )

    /**
     * visible and editable are Int rather than Boolean. defaultValue is typed Any?, so Gson fills
     * it with whatever JSON type arrives: a string, a Double for any number (5 becomes 5.0), a
     * list or a map.
     */
    data class QuestionAppearance(
        @JvmField var tpl: String,

        @JvmField var visible: Int,
        @JvmField var editable: Int,

        @JvmField var editorWidth: Double,

        @JvmField var defaultValue: Any?,

        @JvmField var visibleColumnsInGroup: Int
    )

    /**
     * value is non-null Any, so the same Gson type rules as defaultValue apply, and readers must
     * type-check it before use.
     */
    data class Question(
        @JvmField var id: Int,
        @JvmField var settings: QuestionAppearance,

        @JvmField var value: Any
    )

    data class Attachment(
        @JvmField var id: Int,
        @JvmField var filename: String
    )

    /**
     * localId is kept beside id, and columns holds this indicator's answered questions.
     */
    data class Indicator(
        @JvmField var id: Int,
        @JvmField var localId: Int,
        @JvmField var name: String,
        @JvmField var columns: List<Question>,
        @JvmField var files: List<Attachment>
    )

    data class QuestionSetting(
        @JvmField var id: Int,
        @JvmField var name: String,
        @JvmField var columns: List<QuestionSettingEditor>
    )

    data class QuestionSettingEditor(
        @JvmField var id: Int,
        @JvmField var localId: Int,
        @JvmField var name: String,

        @JvmField var isResultString: Int,
        @JvmField var isResultDecimal: Int,
        @JvmField var isResultRef: Int,
        @JvmField var isResultRefArray: Int
    )

    data class QuizSetting(
        var id: Int,
        var name: Int,
        var indicatorId: Int,

        var visibilityRule: String?,
        var visibilityRuleWeight: Int?,
        @SerializedName("visibilityRuleAggregateFn")
        var aggregateFunctionForVisibility: String?,

        var fileRule: String?,
        var fileRuleWeight: Int?,
        @SerializedName("fileRuleAggregateFn")
        var aggregateFunctionForFiles: String?,

        @SerializedName("specificVisIndicators")
        var requiredAnswersForVisibility: List<RequiredAnswerLink>?,
        @SerializedName("specificFileIndicators")
        var requiredAnswersForFiles: List<RequiredAnswerLink>?,

        var visibilityWeights: List<RequiredWeightLink>?,
        var fileWeights: List<RequiredWeightLink>?
    )

    /**
     * A link that names one column through blankId, indicatorId and columnRefId.
     */
    data class RequiredAnswerLink(
        var id: Int,
        var blankId: Int,
        var indicatorId: Int,
        var columnRefId: Int
    )

    data class RequiredWeightLink(
        var id: Int,
        var blankId: Int,
        var indicatorId: Int
    )

    data class Blank(
        @JvmField var id: Int,
        @JvmField var surveyBlankId: Int,
        @JvmField var blankName: String,
        @JvmField var captionIndicators: String,
        @JvmField var surveyTypeId: Int,
        @JvmField var staffCreate: String,
        @JvmField var staffEdit: String,

        @JvmField var dateCreate: String,
        @JvmField var dateCreateRu: String,
        @JvmField var dateExpired: String,
        @JvmField var dateSurvey: String,
        @JvmField var dateTake: String,

        @JvmField var comment: String,
        @JvmField var state: String,
        @JvmField var color: String,

        @JvmField var indicators: List<Indicator>,
        @JvmField var columnGroups: List<QuestionSetting>,

        var quizSettings: List<QuizSetting>,
        var quizRefWeights: List<QuizRefWeight>
    )
}
