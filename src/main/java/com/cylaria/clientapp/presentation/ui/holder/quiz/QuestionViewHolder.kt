package com.cylaria.clientapp.presentation.ui.holder.quiz

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question

/**
 * Base of the question rows. It keeps the bound question and whether the answer may be edited;
 * the adapter sets the latter before each bind.
 */
abstract class QuestionViewHolder(
    view: View,
    protected val onQuestionClickListener: OnClickListener<Question>
) : RecyclerView.ViewHolder(view) {

    lateinit var question: Question

    private var enabled = true

    val isEnabled: Boolean
        get() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    open fun bind(item: Question) {
        question = item
    }
}
