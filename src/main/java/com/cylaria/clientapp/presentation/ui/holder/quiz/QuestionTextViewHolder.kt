/*
 * Binds a free-text quiz answer to an editable field whose hint is the question text. bind swaps
 * in a fresh text watcher, fills the field from the question's value and wires row clicks to the
 * inherited listener. Each edit then logs the new text and copies it into question.value.
 */
package com.cylaria.clientapp.presentation.ui.holder.quiz

import android.text.Editable
import android.text.TextWatcher

import com.cylaria.clientapp.databinding.ViewQuizQuestionTextItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.QuestionTextPojo
import com.cylaria.utils.LogHelper

class QuestionTextViewHolder(private val binding: ViewQuizQuestionTextItemBinding,
                             listener: OnClickListener<Question>
): QuestionViewHolder(binding.root, listener) {

    private var textWatcher: TextWatcher? = null

    override fun bind(item: Question) {
        super.bind(item)
        binding.value.isEnabled = isEnabled
        // Dropping the previous watcher keeps a reused holder at one watcher, so an edit updates
        // question.value only once.
        textWatcher?.let { binding.value.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onValueChanged()
            }
            override fun afterTextChanged(s: Editable) {}
        }
        binding.value.addTextChangedListener(watcher)
        textWatcher = watcher
        binding.questionItem.setOnClickListener { onQuestionClick() }
        val questionPojo = item as QuestionTextPojo
        binding.value.hint = questionPojo.text
        // Because the watcher is attached first, setText here also passes through onValueChanged,
        // replacing question.value with the field's Editable.
        if (questionPojo.value != null) {
            binding.value.setText(questionPojo.value.toString())
        } else {
            binding.value.setText("")
        }
    }

    private fun onQuestionClick() {
        onQuestionClickListener.onClick(question)
    }

    fun onValueChanged() {
        // Logs the full text on every keystroke under TAG before storing the Editable itself as
        // the answer.
        LogHelper.d(TAG, "value changed: ${binding.value.text}")
        question.value = binding.value.text
    }

    companion object {
        const val TAG = "QuestionTextViewHolder"
    }
}
