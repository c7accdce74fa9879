package com.cylaria.clientapp.presentation.ui.holder

import android.view.View
import com.cylaria.clientapp.databinding.ViewPatientHeaderItemBinding
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract

/**
 * Section header of the patient list ("current account", "other accounts"). The accounts banner
 * above it is shown only for the header that opens the list.
 */
class PatientHeaderViewHolder(
    private val binding: ViewPatientHeaderItemBinding
) : BaseViewHolder<PatientListContract.ItemHeaderPojo>(binding.root) {

    override fun bind(item: PatientListContract.ItemHeaderPojo) {
        binding.header.text = item.header
        binding.accountHeader.visibility = if (layoutPosition == 0) View.VISIBLE else View.GONE
    }
}
