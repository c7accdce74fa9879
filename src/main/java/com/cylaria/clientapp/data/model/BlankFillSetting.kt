/*
 * Decides whether a blank-fill rule holds for a set of quiz answers. isRuleApplied stores the
 * answers and reference weights in fields, then calculateRule reads them: SPEC_REF checks whether
 * any selected reference matches a required link, while GT, LT and EQ compare an aggregate (AVG,
 * MIN, MAX or SUM) of selected reference weights with ruleWeight. Both paths gather values through
 * collectCalculationsResults, filtered by indicator id, so isRuleApplied must run before the
 * helpers read state.
 */
package com.cylaria.clientapp.data.model

import com.cylaria.clientapp.data.api.dto.QuizResponse
import timber.log.Timber

data class BlankFillSetting(val rule: String?,
                            val ruleWeight: Int?,
                            val ruleAggregateFn: String?,
                            val refLinks: List<QuizResponse.RequiredAnswerLink>?,
                            val weightLinks: List<QuizResponse.RequiredWeightLink>?)
{
    /**
     * Replaced on each isRuleApplied call; empty until then.
     */
    private var answers: List<QuizQuestion> = listOf()

    private var weights: List<QuizResponse.QuizRefWeight> = listOf()

    companion object {
        const val TAG = "BlankFillSetting"

        const val RULE_SPEC_REF = "SPEC_REF"
        const val RULE_GREATER_THAN = "GT"
        const val RULE_LESS_THAN = "LT"
        const val RULE_EQUIVALENT = "EQ"

        const val AGGREGATE_FUN_AVG = "AVG"
        const val AGGREGATE_FUN_MIN = "MIN"
        const val AGGREGATE_FUN_MAX = "MAX"
        const val AGGREGATE_FUN_SUM = "SUM"
    }

    fun isRuleApplied(answers: List<QuizQuestion>,
                      weights: List<QuizResponse.QuizRefWeight>,
                      defaultValue: Boolean): Boolean
    {
        this.answers = answers
        this.weights = weights
        // A null or empty rule returns defaultValue without evaluating any links.
        return if (rule.isNullOrEmpty()) {
            defaultValue
        } else {
            calculateRule(rule, defaultValue)
        }
    }

    private fun calculateRule(rule: String,
                              defaultValue: Boolean): Boolean
    {
        val aggregateResult = aggregateWeightsFromAnswers()
        // A missing ruleWeight compares as 0; e.g. selected weights 2 and 3 with AVG give 2.5, so
        // GT against 2 is true.
        val refResult = ruleWeight ?: 0

        return when (rule) {
            RULE_SPEC_REF ->  anyQuestionHaveRequiredAnswer() ?: false
            RULE_GREATER_THAN -> aggregateResult?.let { it > refResult } ?: false
            RULE_LESS_THAN -> aggregateResult?.let { it < refResult } ?: false
            RULE_EQUIVALENT -> aggregateResult?.let { it == refResult.toDouble() } ?: false
            "" -> defaultValue
            else -> {
                // Unrecognized rule codes log an error and fall back to defaultValue.
                Timber.e("Unknown type of BlankFillSetting.rule")
                defaultValue
            }
        }
    }

    private fun anyQuestionHaveRequiredAnswer(): Boolean? {
        // Null when refLinks is null, which the caller turns into false; an empty refLinks list
        // also gives false.
        return refLinks?.map { link ->
            collectCalculationsResults(link.indicatorId) { link.columnRefId == it }.any { it }
        }?.any { it }
    }

    private fun aggregateWeightsFromAnswers(): Double? {
        // A null or unknown aggregate name yields null, which makes GT, LT and EQ false.
        return when (ruleAggregateFn) {
            AGGREGATE_FUN_AVG -> collectResultsWeights()?.average()
            AGGREGATE_FUN_MIN -> collectResultsWeights()?.minOrNull()?.toDouble()
            AGGREGATE_FUN_MAX -> collectResultsWeights()?.maxOrNull()?.toDouble()
            AGGREGATE_FUN_SUM -> collectResultsWeights()?.sum()?.toDouble()
            else -> null
        }
    }

    private fun collectResultsWeights(): List<Int>? {
        return weightLinks?.let {
            val calculations = mutableListOf<Int>()
            // A selected reference with no matching weight entry adds 0, which still counts toward
            // the average and minimum.
            it.forEach { link ->
                calculations.addAll(collectCalculationsResults(link.indicatorId) { refId ->
                    weights.find { weight -> weight.refId == refId }?.weight ?: 0
                })
            }
            // No collected values gives null rather than an empty list, so every comparison rule
            // then evaluates to false.
            return calculations.takeIf { calculation -> calculation.isNotEmpty() }
        }
    }

    /* Расчёты для выбранных вариантов ответа у вопросов индикатора */
    private fun <T> collectCalculationsResults(indicatorId: Int, itemCalculateFun: (Int) -> T): List<T> {
        val calculateResults = mutableListOf<T>()
        answers.filter { it.indicatorIdApi == indicatorId }.forEach {
            // Only single and array reference results produce values; other result types are
            // skipped.
            when (val answerResult = it.result) {
                is QuizQuestion.QuestionResult.RefArrayResult -> {
                    calculateResults.addAll(answerResult.list.map { ref -> itemCalculateFun(ref.refId) })
                }
                is QuizQuestion.QuestionResult.RefResult -> {
                    calculateResults.add(itemCalculateFun(answerResult.ref.refId))
                }
                else -> Unit
            }
        }
        return calculateResults
    }
}
