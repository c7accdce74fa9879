/*
 * Turns quiz questions into list rows in two steps. getViewType maps a question's type to a
 * private integer code. getHolder later receives that code back, inflates the matching layout and
 * wraps it in the right QuestionViewHolder subclass with the shared click listener. The two
 * methods must stay in step: only getViewType produces the codes, and any code getHolder does not
 * know raises an exception. No state is kept between calls.
 */
package com.cylaria.clientapp.presentation.ui.holder.quiz

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cylaria.clientapp.databinding.ViewQuizQuestionMulticomboboxItemBinding
import com.cylaria.clientapp.databinding.ViewQuizQuestionNumberItemBinding
import com.cylaria.clientapp.databinding.ViewQuizQuestionOneFromDictionaryItemBinding
import com.cylaria.clientapp.databinding.ViewQuizQuestionTextItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.QuestionType

class QuestionHolderManager {
    fun getViewType(question: Question): Int {
        // Unlisted question types fall back to the text layout rather than failing; for example a
        // NUMBER question yields 1, which getHolder turns into a QuestionNumberViewHolder.
        return when(question.type) {
            QuestionType.STRING -> VIEW_TYPE_TEXT_QUESTION
            QuestionType.NUMBER -> VIEW_TYPE_NUMBER_QUESTION
            QuestionType.COMBO_BOX -> VIEW_TYPE_COMBO_BOX_QUESTION
            QuestionType.MULTI_COMBO_BOX -> VIEW_TYPE_MULTI_COMBO_BOX_QUESTION
            else -> VIEW_TYPE_TEXT_QUESTION
        }
    }

    fun getHolder(
        parent: ViewGroup,
        viewType: Int,
        questionListener: OnClickListener<Question>
    ): QuestionViewHolder {
        // Inflating with the parent but attachToParent false gives the row the parent's layout
        // params while leaving the adding of the view to the caller.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_TEXT_QUESTION ->
                QuestionTextViewHolder(
                    ViewQuizQuestionTextItemBinding.inflate(inflater, parent, false),
                    questionListener
                )
            VIEW_TYPE_NUMBER_QUESTION ->
                QuestionNumberViewHolder(
                    ViewQuizQuestionNumberItemBinding.inflate(inflater, parent, false),
                    questionListener
                )
            VIEW_TYPE_COMBO_BOX_QUESTION ->
                QuestionOneFromListViewHolder(
                    ViewQuizQuestionOneFromDictionaryItemBinding.inflate(inflater, parent, false),
                    questionListener
                )
            VIEW_TYPE_MULTI_COMBO_BOX_QUESTION ->
                QuestionMultiComboBoxViewHolder(
                    ViewQuizQuestionMulticomboboxItemBinding.inflate(inflater, parent, false),
                    questionListener
                )
            else -> throw IllegalStateException("Unknown question holder type")
        }
    }

    /**
     * Codes are private and run from 0 to 3; adding a question type needs a new code here, a
     * branch in getViewType and a branch in getHolder.
     */
    companion object {
        private const val VIEW_TYPE_TEXT_QUESTION = 0
        private const val VIEW_TYPE_NUMBER_QUESTION = 1
        private const val VIEW_TYPE_COMBO_BOX_QUESTION = 2
        private const val VIEW_TYPE_MULTI_COMBO_BOX_QUESTION = 3
    }
}
