/*
 * Defines the quiz question screen's contract: its arguments, view and presenter callbacks, and
 * one answer model per expected answer type, each built from a QuizQuestion. QuestionFabric picks
 * the model from the question's expected type. Each model's constructor copies id and text, keeps
 * the saved result only when it matches the model's own kind, and otherwise falls back to the
 * appearance default. Callers read and write answers through the untyped value property, and each
 * model's setter converts the input to its own storage type. RefValue equality uses only the id,
 * so dictionary entries match even when their names differ.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.google.common.primitives.Doubles
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import com.cylaria.clientapp.data.model.QuizQuestion.QuestionResult
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface QuizQuestionListContract {
    data class ArgsPojo(
        var quizId: Int,

        var indicatorId: Int,

        var indicatorIdApi: Int,

        var isEnabled: Boolean
    ) : BaseArgument

    interface View : MvpView {
        fun displayViewData(viewData: ViewPojo)

        fun openQuizListView()
    }

    /**
     * Besides the navigation and attachment calls, the presenter receives question clicks through
     * OnClickListener<Question>.
     */
    interface Presenter : MvpPresenter<View>, OnClickListener<Question> {
        fun onNextClick()

        fun onPreviousClick()

        fun onEndClick()

        fun onBackClick()

        fun saveAttachments(attachments: List<AttachmentsAdapter.ItemPojo>)

        fun deleteAttachment(attachments: List<AttachmentsAdapter.ItemPojo>)
    }

    /**
     * value is typed Any? so a single list can hold every kind of answer; type tells callers which
     * concrete value each implementation stores.
     */
    interface Question {
        val type: QuestionType

        val id: Int?

        val text: String?

        var value: Any?
    }

    class QuestionTextPojo() : Question {
        override val type: QuestionType = QuestionType.STRING

        override var id: Int? = null

        override var text: String? = null

        override var value: Any?
            get() = innerValue
            set(value) {
                // The text is stored as a string, so setting 5 reads back as "5".
                innerValue = value?.toString()
            }

        private var innerValue: String? = null

        constructor(quizQuestion: QuizQuestion) : this() {
            id = quizQuestion.id
            text = quizQuestion.text

            // Only a StringResult supplies an answer here; every other result kind leaves it null
            // so the default below can apply.
            innerValue = when (val questionResult = quizQuestion.result) {
                is QuestionResult.StringResult -> questionResult.string
                is QuestionResult.RefResult -> null
                is QuestionResult.DoubleResult -> null
                is QuestionResult.RefArrayResult -> null
                QuestionResult.EmptyResult -> null
                null -> null
            }

            val defaultValue = quizQuestion.appearance.defaultValue
            // A default is used only when no answer was saved and the default is a String; any
            // other default type is ignored.
            if (innerValue == null && defaultValue is String) {
                innerValue = defaultValue
            }
        }
    }

    class QuestionNumberPojo() : Question {
        override val type: QuestionType = QuestionType.NUMBER

        override var id: Int? = null

        override var text: String? = null

        override var value: Any?
            get() = innerValue
            set(value) {
                innerValue = if (value == null) {
                    null
                } else {
                    // tryParse returns null for text that is not a number, so "3.5" is stored as
                    // 3.5 while "abc" clears the answer instead of throwing.
                    Doubles.tryParse(value.toString())
                }
            }

        private var innerValue: Double? = null

        constructor(quizQuestion: QuizQuestion) : this() {
            id = quizQuestion.id
            text = quizQuestion.text

            innerValue = when (val questionResult = quizQuestion.result) {
                is QuestionResult.StringResult -> null
                is QuestionResult.RefResult -> null
                is QuestionResult.DoubleResult -> {
                    questionResult.decimal
                }
                is QuestionResult.RefArrayResult -> null
                QuestionResult.EmptyResult -> null
                null -> null
            }

            val defaultValue = quizQuestion.appearance.defaultValue
            if (innerValue == null) {
                // An Int default of 2 becomes 2.0, and any other default type leaves the answer
                // empty.
                innerValue = when (defaultValue) {
                    is Int -> defaultValue.toDouble()
                    is Double -> defaultValue
                    else -> null
                }
            }
        }
    }

    class QuestionOneFromDictionaryPojo() : Question {
        override val type: QuestionType = QuestionType.COMBO_BOX

        override var id: Int? = null

        override var text: String? = null

        override var value: Any?
            get() = innerValue
            set(value) {
                // A non-null value that is not a RefValue makes this cast throw
                // ClassCastException.
                innerValue = (value as RefValue?)
            }

        var refValues: List<RefValue> = emptyList()

        var innerValue: RefValue? = null

        /**
         * The default is kept apart from innerValue and is not copied into it, unlike the text and
         * number models.
         */
        var defaultValue: RefValue? = null

        constructor(quizQuestion: QuizQuestion) : this() {
            id = quizQuestion.id
            text = quizQuestion.text

            when (val questionResult = quizQuestion.result) {
                is QuestionResult.StringResult -> null
                is QuestionResult.RefResult -> {
                    val ref = questionResult.ref
                    // A RefResult with a null ref leaves the answer empty.
                    if (ref != null) {
                        innerValue = RefValue(ref.refId, ref.name)
                    }
                }
                is QuestionResult.DoubleResult -> null
                is QuestionResult.RefArrayResult -> null
                QuestionResult.EmptyResult -> null
                null -> null
            }

            refValues = quizQuestion.dictionaryValues.map { RefValue(it.refId, it.name) }

            val defaultValue = quizQuestion.appearance.defaultValue
            // Only a map-shaped default is read; any other shape leaves defaultValue null.
            when (defaultValue) {
                is Map<*, *> -> {
                    this.defaultValue = getRefFromMap(defaultValue)
                }
            }
        }
    }

    class QuestionMultiComboBoxPojo() : Question {
        override val type: QuestionType = QuestionType.MULTI_COMBO_BOX

        override var id: Int? = null

        override var text: String? = null

        override var value: Any?
            get() = values
            set(value) {
                // Arrays are converted to lists and lists pass through unchanged; any other input,
                // such as a single RefValue, becomes null and then an empty answer.
                val list = when (value) {
                    is Array<*> -> value.toList()
                    is ArrayList<*> -> value as ArrayList<Any>
                    is List<*> -> value
                    is MutableList<*> -> value
                    else -> null
                }

                val castToList: List<RefValue>? = list?.filterIsInstance<RefValue>()
                val valuesList = when {
                    list == null -> {
                        emptyList()
                    }
                    // filterIsInstance drops every element that is not a RefValue, so a size
                    // mismatch shows a stray element: [RefValue(1,"a"), "b"] gives 1 against 2,
                    // and error throws IllegalStateException.
                    castToList != null && castToList.size == list.size -> {
                        castToList
                    }
                    else -> {
                        error("castToList incorrect type")
                    }
                }
                // toMutableList builds a new list, so later changes to the caller's list do not
                // alter the stored answer.
                values = valuesList.toMutableList()
            }

        private var values: List<RefValue> = emptyList()

        var refValues: List<RefValue> = emptyList()

        var defaultValue: List<RefValue> = emptyList()

        constructor(quizQuestion: QuizQuestion) : this() {
            id = quizQuestion.id
            text = quizQuestion.text

            // Only a RefArrayResult with a non-null list fills the answer; every other result
            // keeps it empty.
            when (val questionResult = quizQuestion.result) {
                is QuestionResult.RefArrayResult -> {
                    val list = questionResult.list
                    if (list != null) {
                        values = list.map { RefValue(it.refId, it.name) }
                    }
                }
                else -> {}
            }

            refValues = quizQuestion.dictionaryValues.map { RefValue(it.refId, it.name) }

            val defaultValue = quizQuestion.appearance.defaultValue
            // The default may be a single map or a list of maps; non-map entries and maps that
            // getRefFromMap rejects are dropped.
            this.defaultValue = when (defaultValue) {
                is Map<*, *> -> {
                    val ref = getRefFromMap(defaultValue)
                    listOfNotNull(ref)
                }
                is List<*> -> {
                    defaultValue.mapNotNull {
                        when (it) {
                            is Map<*, *> -> {
                                getRefFromMap(it)
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
                else -> {
                    emptyList()
                }
            }
        }
    }

    object QuestionFabric {
        /**
         * The when covers every ExpectedType, so each question maps to exactly one model and a new
         * type must be added here.
         */
        fun get(quizQuestion: QuizQuestion): Question {
            return when (quizQuestion.expectedType) {
                QuizQuestion.ExpectedType.STRING -> {
                    QuestionTextPojo(quizQuestion)
                }
                QuizQuestion.ExpectedType.DOUBLE -> {
                    QuestionNumberPojo(quizQuestion)
                }
                QuizQuestion.ExpectedType.REF -> {
                    QuestionOneFromDictionaryPojo(quizQuestion)
                }
                QuizQuestion.ExpectedType.REF_ARRAY -> {
                    QuestionMultiComboBoxPojo(quizQuestion)
                }
            }
        }
    }

    /**
     * toString returns only the name, so it is the text shown wherever the value is rendered as a
     * string.
     */
    class RefValue(
        var id: Int,

        var name: String
    ) {
        override fun toString(): String {
            return name
        }

        /**
         * Only the id is compared, so RefValue(1,"A") equals RefValue(1,"B"); hashCode returns the
         * same id, keeping hashed collections consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RefValue

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id
        }
    }

    enum class QuestionType {
        STRING,
        NUMBER,
        COMBO_BOX,
        MULTI_COMBO_BOX
    }

    class ViewPojo {
        var questions: List<Question> = emptyList()

        var questionText: String? = null

        var attachments: List<AttachmentsAdapter.ItemPojo> = emptyList()

        var isEnabled: Boolean = true

        var indicator: QuizIndicator? = null
        var indexIndicator: Int? = null
        var countIndicators: Int? = null
    }

    companion object {
        /**
         * The id must be a Double and the name a String: {"id": 12.0, "name": "X"} gives
         * RefValue(12, "X"), while an Int id or a missing key gives null.
         */
        fun getRefFromMap(defValue: Map<*, *>): RefValue? {
            val id = defValue["id"]
            val name = defValue["name"]

            return if (id is Double && name is String) {
                RefValue(
                    id = id.toInt(),
                    name = name
                )
            } else {
                null
            }
        }
    }
}
