/*
 * Shows appointment items in a RecyclerView through AppointmentViewHolder. Each holder gets the
 * shared click listener when it is created and its item when it is bound. Assigning data is the
 * only way to change what is shown.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ViewAppointmentItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract
import com.cylaria.clientapp.presentation.ui.holder.AppointmentViewHolder

class AppointmentListAdapter(private val listener: OnClickListener<AppointmentViewHolder>) :
    RecyclerView.Adapter<AppointmentViewHolder>() {

    var data: List<AppointmentListContract.ItemPojo> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws the whole list, even when only one item changed, because no
            // diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        return AppointmentViewHolder(
            ViewAppointmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        // Holders are reused, so bind must overwrite every view from the item at this position.
        holder.bind(data[position])
    }
}
