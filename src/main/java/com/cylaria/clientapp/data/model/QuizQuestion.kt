/*
 * Models one quiz question: which indicator it belongs to, its text, the kind of answer it
 * expects, how it is shown, and its current answer as a QuestionResult. QuestionResult.from maps a
 * raw answer value to the matching result case. compareTo uses only appearance.orderIndex, so
 * sorting a list of questions puts them in display order.
 */
package com.cylaria.clientapp.data.model

class QuizQuestion(
    private var id: Int,
    var indicatorIdApi: Int,
    var text: String,
    var expectedType: ExpectedType,
    var appearance: Appearance,
    var result: QuestionResult
) : Model, Comparable<QuizQuestion> {
    var dictionaryValues: List<DictionaryValue> = emptyList()

    override fun setId(newId: Any) {
        // Any non-Int id is stored as 0, so setId("5") leaves id at 0.
        this.id = if (newId is Int) newId else 0
    }

    override fun getId(): Int = id

    data class Key(var indicatorIdApi: Int, var questionId: Int) {
        /**
         * Matches the generated equals, which compares both fields. For example, Key(2, 3) hashes
         * to 2 * 31 + 3 = 65.
         */
        override fun hashCode(): Int = indicatorIdApi * 31 + questionId
    }

    data class Appearance(
        var visibility: Boolean = false,
        var editable: Boolean = false,
        var orderIndex: Int = 0,
        var defaultValue: Any?
    )

    data class DictionaryValue(val refId: Int, val name: String) {
        override fun hashCode(): Int {
            return refId * 31 + name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    enum class ExpectedType {
        STRING,
        DOUBLE,
        REF,
        REF_ARRAY
    }

    sealed class QuestionResult {
        object EmptyResult : QuestionResult()
        data class StringResult(val string: String) : QuestionResult()
        data class DoubleResult(val decimal: Double) : QuestionResult()
        data class RefResult(val ref: DictionaryValue) : QuestionResult()
        data class RefArrayResult(val list: List<DictionaryValue>) : QuestionResult()

        companion object {
            /**
             * The checks run in order. Null, or a value of any type not listed, gives EmptyResult.
             */
            fun from(value: Any?) = when {
                value is String -> StringResult(value)
                value is Double -> DoubleResult(value)
                value is DictionaryValue -> RefResult(value)
                value is List<*> -> {
                    val list = when (value) {
                        is List<*> -> value
                        is Array<*> -> (value as Array<*>).toList()
                        else -> null
                    }
                    @Suppress("UNCHECKED_CAST")
                    val refArray = list?.filterIsInstance<DictionaryValue>()
                    // Every element must be a DictionaryValue, otherwise the list is rejected
                    val refs = list?.size?.takeIf { size -> refArray?.size == size }?.let { refArray }
                        ?: if (list == null) emptyList() else throw IllegalStateException("castToList incorrect type")
                    // An empty list gives EmptyResult rather than an empty RefArrayResult. A mixed
                    // list such as [refValue, "x"] has already thrown IllegalStateException above.
                    when {
                        refs.isEmpty() -> EmptyResult
                        else -> RefArrayResult(refs)
                    }
                }
                else -> EmptyResult
            }
        }
    }

    /**
     * Questions with equal orderIndex compare as 0 even when they differ, so this ordering is not
     * consistent with equals.
     */
    override fun compareTo(other: QuizQuestion): Int = appearance.orderIndex.compareTo(other.appearance.orderIndex)

}
