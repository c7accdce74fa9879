/*
 * Shows a quiz item's name on the overview screen and keeps the last bound item in pojo. Clicks on
 * the item container go to the listener set by setOnClickListener. Unlike the other overview
 * holders, it finds views by id in the constructor instead of through the binding.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ViewOverviewExpireQuizItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract

class OverviewExpireQuizItemViewHolder(
    private val binding: ViewOverviewExpireQuizItemBinding
) : BaseViewHolder<OverviewContract.ExpireQuizItemPojo>(binding.root) {


    private var overviewItemView: ViewGroup? = null
    private var nameTxt: TextView? = null
    var pojo: OverviewContract.ExpireQuizItemPojo? = null
    private var onClickListener: OnClickListener<BaseViewHolder<*>>? = null

    init {
        bindView(itemView)
    }

    override fun bind(item: OverviewContract.ExpireQuizItemPojo) {
        pojo = item
        // Throws if the layout has no quiz_name view, because the looked-up view is forced
        // non-null here.
        nameTxt!!.text = item.name
    }

    private fun onItemClick() {
        if (onClickListener != null) {
            onClickListener!!.onClick(this)
        }
    }

    private fun bindView(bindSource: View) {
        overviewItemView = bindSource.findViewById(R.id.overview_item)
        nameTxt = bindSource.findViewById(R.id.quiz_name)
        // When the overview_item view is missing, no click handler is attached, so the row cannot
        // be clicked.
        if (overviewItemView != null) {
            overviewItemView!!.setOnClickListener { onItemClick() }
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener<BaseViewHolder<*>>) {
        this.onClickListener = onClickListener
    }

}
