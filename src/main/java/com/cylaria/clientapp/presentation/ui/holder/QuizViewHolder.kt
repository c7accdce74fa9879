/*
 * Binds one quiz row with its start date, status, name, assignee and deadline, all shown as given
 * without formatting. Taps on the row go to the OnClickListener with this holder, so itemPojo
 * identifies the quiz.
 */
package com.cylaria.clientapp.presentation.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ViewQuizItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract

class QuizViewHolder(
    private val binding: ViewQuizItemBinding,
    private val onClickListener: OnClickListener<QuizViewHolder>
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemPojo: QuizListContract.ItemPojo

    /**
     * Встановлюємо дані
     * @param pojo - об'єкт теми та анкети
     */
    fun bind(pojo: QuizListContract.ItemPojo) {
        // Stored first, because the click handler reaches the item only through the holder.
        this.itemPojo = pojo
        binding.run {
            quizItem.setOnClickListener { onClickListener.onClick(this@QuizViewHolder) }
            quizDateBegin.text = pojo.startDate
            quizStatus.text = pojo.status
            quizName.text = pojo.name
            assignName.text = pojo.assign
            deadlineValue.text = pojo.deadline
        }
    }
}
