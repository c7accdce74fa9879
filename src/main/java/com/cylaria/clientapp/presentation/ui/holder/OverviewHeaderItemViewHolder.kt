/*
 * Shows a section title on the overview screen after checking the item's empty flag.
 */
package com.cylaria.clientapp.presentation.ui.holder

import com.google.common.base.Preconditions
import com.cylaria.clientapp.databinding.ViewOverviewHeaderItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract

class OverviewHeaderItemViewHolder(
    private val binding: ViewOverviewHeaderItemBinding
) : BaseViewHolder<OverviewContract.ItemHeaderPojo>(binding.root) {

    private var onClickListener: OnClickListener<BaseViewHolder<*>>? = null

    override fun bind(item: OverviewContract.ItemHeaderPojo) {
        // checkArgument throws IllegalArgumentException unless isEmpty is true, so only headers
        // flagged empty can be bound.
        Preconditions.checkArgument(item.isEmpty)

        binding.title.text = item.title
    }

    fun setOnClickListener(onClickListener: OnClickListener<BaseViewHolder<*>>) {
        this.onClickListener = onClickListener
    }
}
