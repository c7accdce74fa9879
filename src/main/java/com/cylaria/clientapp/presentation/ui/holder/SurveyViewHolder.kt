/*
 * Binds one survey row with its date title, date, status, name and staff, and reports taps on the
 * row to an optional OnClickListener.
 */
package com.cylaria.clientapp.presentation.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ViewSurveyItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract

class SurveyViewHolder(
    private val binding: ViewSurveyItemBinding,
    private val onClickListener: OnClickListener<SurveyViewHolder>?
) : RecyclerView.ViewHolder(binding.root) {
    //  Дані об'єкта
    lateinit var itemPojo: SurveyListContract.ItemPojo

    init {
        binding.run {
            // Attached once when the holder is created; each tap reports the holder, so it refers
            // to the item from the latest bind.
            surveyItem.setOnClickListener { onSurveyItemClick() }
        }
    }

    /**
     * Заповнення item даними
     * @param pojo - дані об'єкта
     */
    fun bind(pojo: SurveyListContract.ItemPojo) {
        this.itemPojo = pojo
        binding.run {
            serviceDateTitle.setText(pojo.dateType)
            surveyDate.text = pojo.formatDate
            surveyStatus.setText(pojo.state)
            surveyName.text = pojo.name
            assignName.text = pojo.staff
        }
    }

    /** Відбуваэться при нажатті на item */
    private fun onSurveyItemClick() {
        // With a null listener the tap is ignored.
        onClickListener?.onClick(this)
    }
}
