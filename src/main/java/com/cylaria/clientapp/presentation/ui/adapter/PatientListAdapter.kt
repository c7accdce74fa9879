/*
 * Shows patients grouped under headers. PatientHolderManager chooses the view type and builds the
 * holder, and onBindViewHolder casts each item to match the holder's class. The single listener
 * receives both row clicks and the check events declared by PatientListListener.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import com.cylaria.clientapp.presentation.ui.holder.PatientHeaderViewHolder
import com.cylaria.clientapp.presentation.ui.holder.PatientHolderManager
import com.cylaria.clientapp.presentation.ui.holder.PatientViewHolder

class PatientListAdapter(private val listener: PatientListListener) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Owned by the adapter. setData copies into it, so later changes to the caller's list only
     * show up after another setData call.
     */
    private val data = mutableListOf<PatientListContract.ItemPojo>()

    private val holderManager = PatientHolderManager()

    override fun getItemViewType(position: Int): Int {
        return holderManager.getViewType(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return holderManager.getHolder(parent, viewType, listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is PatientHeaderViewHolder) {
            holder.bind(data[position] as PatientListContract.ItemHeaderPojo)
        } else if (holder is PatientViewHolder) {
            holder.bind(data[position] as PatientListContract.ItemPatientPojo)
        }
    }

    /**
     * Clearing before addAll makes this a replace, not an append. An empty list empties the
     * adapter.
     */
    fun setData(data: List<PatientListContract.ItemPojo>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Adds a check callback next to the onClick inherited from OnClickListener, so one object
     * handles both events.
     */
    interface PatientListListener : OnClickListener<PatientViewHolder> {

        fun onPatientChecked(patientViewHolder: PatientViewHolder)
    }
}
