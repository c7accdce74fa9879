/*
 * Shows a survey card with doctor, survey name and start date on the overview screen, or an empty
 * placeholder when the item is flagged empty. bind makes exactly one of the two containers
 * visible. Clicks on the container go to the listener last passed to setOnClickListener and are
 * dropped while none is set.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.View

import com.cylaria.clientapp.databinding.ViewOverviewSurveyItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract

class OverviewSurveyItemViewHolder(
    private val binding: ViewOverviewSurveyItemBinding
) : BaseViewHolder<OverviewContract.SurveyItemPojo>(binding.root) {

    private var onClickListener: OnClickListener<BaseViewHolder<*>>? = null

    init {
        binding.overviewItemContainer.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    override fun bind(item: OverviewContract.SurveyItemPojo) {
        binding.emptyContainer.visibility = if (item.isEmpty) View.VISIBLE else View.GONE
        binding.infoContainer.visibility = if (item.isEmpty) View.GONE else View.VISIBLE

        binding.doctorName.text = item.doctorName
        binding.surveyName.text = item.surveyName
        binding.dateStart.text = item.startDate
    }

    fun setOnClickListener(onClickListener: OnClickListener<BaseViewHolder<*>>) {
        this.onClickListener = onClickListener
    }
}
