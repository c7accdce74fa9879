/*
 * Chooses between a header row and a patient row for the patient list and builds the matching
 * holder. The result of getViewType is the number getHolder expects, and only the patient holder
 * receives the list listener.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ViewPatientHeaderItemBinding
import com.cylaria.clientapp.databinding.ViewPatientItemBinding
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract
import com.cylaria.clientapp.presentation.ui.adapter.PatientListAdapter

class PatientHolderManager {

    /**
     * Any item that is not an ItemHeaderPojo counts as a patient row, so this never throws.
     */
    fun getViewType(item: PatientListContract.ItemPojo) =
        when (item) {
            is PatientListContract.ItemHeaderPojo -> {
                VIEW_TYPE_HEADER
            }
            else -> {
                VIEW_TYPE_PATIENT
            }
        }

    fun getHolder(
        parent: ViewGroup,
        viewType: Int,
        listener: PatientListAdapter.PatientListListener
    ): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                PatientHeaderViewHolder(
                    ViewPatientHeaderItemBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_TYPE_PATIENT -> {
                inflater.inflate(R.layout.view_patient_item, parent, false)
                PatientViewHolder(
                    ViewPatientItemBinding.inflate(inflater, parent, false),
                    listener
                )
            }
            else -> throw IllegalStateException("Incorrect view holder in PatientHolderManager")
        }
    }

    companion object {

        private val VIEW_TYPE_HEADER = 0
        private val VIEW_TYPE_PATIENT = 1
    }
}
