/*
 * Shows an appointment card with doctor, specialty and start date on the overview screen, or an
 * empty placeholder when the item is flagged empty. After bind, exactly one of the two containers
 * is visible. The click handler is registered once at construction and forwards to the listener
 * last stored by setOnClickListener.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.View

import com.cylaria.clientapp.databinding.ViewOverviewAppointmentItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract

class OverviewAppointmentItemViewHolder(
    private val binding: ViewOverviewAppointmentItemBinding
) : BaseViewHolder<OverviewContract.AppointmentItemPojo>(binding.root) {

    private var onClickListener: OnClickListener<BaseViewHolder<*>>? = null

    init {
        // Clicks that come before a listener is set are dropped by the safe call.
        binding.overviewItemContainer.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    override fun bind(item: OverviewContract.AppointmentItemPojo) {
        binding.emptyContainer.visibility = if (item.isEmpty) View.VISIBLE else View.GONE
        binding.infoContainer.visibility = if (item.isEmpty) View.GONE else View.VISIBLE

        binding.doctorName.text = item.doctorName
        binding.doctorSpecialty.text = item.specialty
        binding.dateStart.text = item.startDate
    }

    fun setOnClickListener(onClickListener: OnClickListener<BaseViewHolder<*>>) {
        this.onClickListener = onClickListener
    }
}
