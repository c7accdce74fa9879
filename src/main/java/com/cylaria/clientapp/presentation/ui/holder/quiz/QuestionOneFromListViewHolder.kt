/*
 * Shows a pick-one quiz question as radio buttons built from its reference values, preselecting
 * the stored choice or else the default. The selection is kept in innerValue on the question, and
 * each change is reported through the inherited click listener.
 */
package com.cylaria.clientapp.presentation.ui.holder.quiz

import android.widget.RadioButton

import com.cylaria.clientapp.databinding.ViewQuizQuestionOneFromDictionaryItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.QuestionOneFromDictionaryPojo

class QuestionOneFromListViewHolder(
    private val binding: ViewQuizQuestionOneFromDictionaryItemBinding,
    listener: OnClickListener<Question>
) : QuestionViewHolder(binding.root, listener) {

    override fun bind(item: Question) {
        super.bind(item)
        val questionPojo = item as QuestionOneFromDictionaryPojo

        binding.questionTitle.text = questionPojo.text

        var selectedValue = questionPojo.innerValue
        if (selectedValue == null) {
            selectedValue = questionPojo.defaultValue
        }

        binding.value.removeAllViews()
        questionPojo.refValues.forEach { refValue ->
            val radioButton = RadioButton(binding.value.context)
            radioButton.text = refValue.name
            radioButton.tag = refValue.id
            radioButton.isClickable = isEnabled
            binding.value.addView(radioButton)
            // Matched by equality with the chosen RefValue; checking happens before the listener
            // is set, so preselection reports nothing.
            if (refValue == selectedValue) {
                radioButton.isChecked = true
            }

            // Fires on uncheck as well as on check; only a check updates innerValue, but both
            // notify the listener.
            radioButton.setOnCheckedChangeListener { _, isSelected ->
                if (isSelected) {
                    questionPojo.innerValue = refValue
                }
                onQuestionClickListener.onClick(questionPojo)
            }
        }
    }
}
