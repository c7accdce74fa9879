/*
 * Renders a mixed overview list of headers, appointments, surveys and expired quizzes.
 * OverviewHolderManager maps each item to a view type and builds the matching holder.
 * onBindViewHolder then casts the item to the pojo type paired with that holder's class. Both must
 * agree: if the manager returned a holder for an item of another kind, the cast would throw
 * ClassCastException.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewAppointmentItemViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewExpireQuizItemViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewHeaderItemViewHolder
import com.cylaria.clientapp.presentation.ui.holder.OverviewHolderManager
import com.cylaria.clientapp.presentation.ui.holder.OverviewSurveyItemViewHolder

class OverviewAdapter(private val listener: OnClickListener<BaseViewHolder<*>>) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var data: List<OverviewContract.ItemPojo> = listOf()

    private val holderManager = OverviewHolderManager()

    /**
     * RecyclerView passes this type to onCreateViewHolder, so each kind of item gets its own
     * holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return holderManager.getViewType(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return holderManager.getHolder(parent, viewType, listener)
    }

    /**
     * A holder of any class not checked here is left unbound and keeps whatever its layout or
     * previous binding shows.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is OverviewAppointmentItemViewHolder) {
            holder.bind(data[position] as OverviewContract.AppointmentItemPojo)
        } else if (holder is OverviewSurveyItemViewHolder) {
            holder.bind(data[position] as OverviewContract.SurveyItemPojo)
        } else if (holder is OverviewHeaderItemViewHolder) {
            holder.bind(data[position] as OverviewContract.ItemHeaderPojo)
        } else if (holder is OverviewExpireQuizItemViewHolder) {
            holder.bind(data[position] as OverviewContract.ExpireQuizItemPojo)
        }
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws all rows.
     */
    fun setData(newData: List<OverviewContract.ItemPojo>) {
        data = newData
        notifyDataSetChanged()
    }
}
