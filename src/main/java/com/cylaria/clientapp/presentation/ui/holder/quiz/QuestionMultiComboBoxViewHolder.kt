/*
 * Renders a multi-select quiz question as one checkbox per reference value and writes the user's
 * picks back into the question. bind works out which ids start checked, rebuilds the checkbox list
 * and records each box against its RefValue in checkBoxMap. Any later toggle reads that map to
 * rebuild question.value and reports the question through the inherited click listener.
 */
package com.cylaria.clientapp.presentation.ui.holder.quiz

import android.view.ViewGroup
import android.widget.CheckBox

import com.cylaria.clientapp.databinding.ViewQuizQuestionMulticomboboxItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.QuestionMultiComboBoxPojo
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.RefValue

class QuestionMultiComboBoxViewHolder(
    private val binding: ViewQuizQuestionMulticomboboxItemBinding,
    listener: OnClickListener<Question>
) : QuestionViewHolder(binding.root, listener) {

    /**
     * Filled anew on every bind, so boxes from a previous question drop out; it must be set before
     * any checkbox listener can fire.
     */
    private lateinit var checkBoxMap: MutableMap<CheckBox, RefValue>

    override fun bind(item: Question) {
        super.bind(item)
        binding.questionItem.setOnClickListener { onQuestionClick() }

        val questionPojo = item as QuestionMultiComboBoxPojo
        checkBoxMap = HashMap(questionPojo.refValues.size)

        binding.questionTitle.text = questionPojo.text

        var checkedAnswerIdList = ArrayList<Int>()
        if (questionPojo.value != null) {
            val value = questionPojo.value
            // Accept lists and arrays; every element must be a RefValue
            val rawList: List<*>? = when (value) {
                is List<*> -> value
                is Array<*> -> value.toList()
                else -> null
            }
            val refValueList = rawList?.filterIsInstance<RefValue>() ?: emptyList()
            // A value whose elements are not all RefValue is rejected: a three-item list holding
            // one string filters down to two items, and 2 != 3 throws. Values that are neither a
            // list nor an array are ignored.
            if (rawList != null && rawList.size != refValueList.size) {
                throw IllegalStateException("castToList incorrect type")
            }
            checkedAnswerIdList = refValueList.map { it.id } as ArrayList<Int>
        }
        // Defaults apply both when no value is set and when the stored selection is empty, so a
        // question with every box unchecked shows its defaults again on the next bind.
        if (checkedAnswerIdList.isEmpty()) {
            checkedAnswerIdList = questionPojo.defaultValue.map { it.id } as ArrayList<Int>
        }

        binding.checkboxContainer.removeAllViews()
        questionPojo.refValues.forEach {
            addAnswerItemView(
                binding.checkboxContainer,
                it,
                checkedAnswerIdList.contains(it.id)
            )
        }
    }

    private fun onQuestionClick() {
        onQuestionClickListener.onClick(question)
    }

    private fun addAnswerItemView(parent: ViewGroup, value: RefValue, isChecked: Boolean) {
        val checkBox = CheckBox(parent.context)
        checkBox.text = value.name
        // Checked state is set before the listener is attached, so building the list does not
        // trigger onChangeAnswer.
        checkBox.isChecked = isChecked
        checkBox.setOnCheckedChangeListener { _, _ -> onChangeAnswer() }
        checkBox.isClickable = isEnabled
        parent.addView(checkBox)
        checkBoxMap[checkBox] = value
    }

    private fun onChangeAnswer() {
        // Rebuilt from all boxes on each toggle rather than patched; the order follows the
        // HashMap's key order, not the on-screen order.
        question.value = checkBoxMap.keys.filter { it.isChecked }.map { checkBoxMap[it] }
        onQuestionClick()
    }
}
