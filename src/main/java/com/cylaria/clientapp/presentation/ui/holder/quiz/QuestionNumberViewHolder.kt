/*
 * Binds a numeric quiz answer to an editable field whose hint is the question text. Each bind
 * replaces the previous text watcher, fills the field from the question, and keeps the soft
 * keyboard up if the field already has focus. Every later keystroke copies the field's text into
 * question.value through onValueChanged.
 */
package com.cylaria.clientapp.presentation.ui.holder.quiz

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import com.cylaria.clientapp.databinding.ViewQuizQuestionNumberItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.QuestionNumberPojo

class QuestionNumberViewHolder(private val binding: ViewQuizQuestionNumberItemBinding,
                               listener: OnClickListener<Question>
): QuestionViewHolder(binding.root, listener) {

    private var textWatcher: TextWatcher? = null

    override fun bind(item: Question) {
        super.bind(item)
        binding.value.isEnabled = isEnabled
        // Without removing the old watcher, a reused holder would stack one watcher per bind,
        // running onValueChanged several times per keystroke.
        textWatcher?.let { binding.value.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onValueChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        }
        textWatcher = watcher
        binding.value.addTextChangedListener(watcher)
        binding.questionItem.setOnClickListener { onQuestionClick() }
        val questionPojo = item as QuestionNumberPojo
        binding.value.hint = questionPojo.text
        // The watcher is already attached, so this setText also runs onValueChanged and writes the
        // field text into question.value.
        if (questionPojo.value != null) {
            binding.value.setText(questionPojo.value.toString())
        } else {
            binding.value.setText("")
        }
        val imm = binding.value.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (binding.value.hasFocus()) imm.showSoftInput(binding.value, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onQuestionClick() {
        onQuestionClickListener.onClick(question)
    }

    fun onValueChanged() {
        // Stores the field's Editable itself, not a parsed number.
        question.value = binding.value.text
    }
}
