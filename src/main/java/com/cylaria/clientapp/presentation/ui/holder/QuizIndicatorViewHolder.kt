/*
 * Binds one row of a quiz indicator list: row number, name, an optional section title and a
 * replied mark. Row taps go to the given OnClickListener with this holder, whose itemPojo
 * identifies the item.
 */
package com.cylaria.clientapp.presentation.ui.holder

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ViewQuizIndicatorItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract

class QuizIndicatorViewHolder(
    private val binding: ViewQuizIndicatorItemBinding,
    val onClickListener: OnClickListener<QuizIndicatorViewHolder>
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemPojo: QuizContract.ItemPojo

    /**
     * Прив'язка даних вітки та анкети
     * @param pojo - об'єкт даних
     */
    fun bind(pojo: QuizContract.ItemPojo) {
        this.itemPojo = pojo
        binding.run {
            // Replaced on every bind; each handler captures the holder rather than the item.
            quizItem.setOnClickListener { onClickListener.onClick(this@QuizIndicatorViewHolder) }
            quizThemeTitle.text = pojo.title
            // A hidden title becomes GONE and takes no space, while the replied mark below only
            // becomes INVISIBLE and keeps its space in the row.
            quizThemeTitle.isVisible = pojo.titleVisibility
            rowNumber.text = pojo.rowNumber.toString()
            quizThemeName.text = pojo.name
            quizThemeStatus.isInvisible = !pojo.replied
        }
    }
}
