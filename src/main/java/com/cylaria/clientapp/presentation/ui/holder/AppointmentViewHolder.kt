/*
 * Shows one appointment row in a RecyclerView by copying the item's time, date, specialty, doctor
 * and clinic text into the inflated views.
 */
package com.cylaria.clientapp.presentation.ui.holder

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewAppointmentItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract

class AppointmentViewHolder(
    private val binding: ViewAppointmentItemBinding,
    private val listener: OnClickListener<AppointmentViewHolder>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is passed the holder, not the bound item, which this class does not keep
        // after bind.
        binding.appointmentItem.setOnClickListener {
            listener.onClick(this)
        }
    }

    fun bind(pojo: AppointmentListContract.ItemPojo) {
        binding.appointmentDateTime.text = pojo.time
        binding.appointmentDate.text = pojo.date
        binding.specialty.text = pojo.specialty
        binding.doctorName.text = pojo.doctorName
        binding.clinicName.text = pojo.clinicName
    }

}
