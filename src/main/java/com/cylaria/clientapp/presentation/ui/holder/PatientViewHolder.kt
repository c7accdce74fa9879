/*
 * Binds one patient row of a RecyclerView: surname, name, an active switch and an avatar. Row taps
 * and switch-on events go to the adapter's PatientListListener, which gets this holder and reads
 * the patient from itemPojo.
 */
package com.cylaria.clientapp.presentation.ui.holder

import com.bumptech.glide.Glide
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ViewPatientItemBinding
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract
import com.cylaria.clientapp.presentation.ui.adapter.PatientListAdapter

class PatientViewHolder(
    private val binding: ViewPatientItemBinding,
    private val patientListListener: PatientListAdapter.PatientListListener
) : BaseViewHolder<PatientListContract.ItemPatientPojo>(binding.root) {

    /**
     * Set by bind. Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var itemPojo: PatientListContract.ItemPatientPojo

    init {
        binding.run {
            // Registered once per holder, not on every bind. Because it passes the holder itself,
            // a tap always refers to the item bound last.
            patientItem.setOnClickListener { onPatientItemClick() }
        }
    }

    /**
     * Привязка данних з об'єктом
     * @param item - об'єкт пацієнта [PatientListContract.ItemPatientPojo]
     */
    override fun bind(item: PatientListContract.ItemPatientPojo) {
        // Assigned before the views. The switch listener is removed while isChecked is set, so
        // binding reports no change.
        this.itemPojo = item
        binding.run {
            surname.text = item.surname
            name.text = item.name
            isActive.setOnCheckedChangeListener(null)
            isActive.isChecked = item.isActive
            // A blank URI, including one of only spaces, falls back to the bundled drawable.
            // Setting that drawable explicitly also replaces a picture left over from the holder's
            // previous item.
            if (item.avatarUri.isNotBlank()) {
                Glide.with(logo.context)
                    .load(item.avatarUri)
                    .fitCenter()
                    .into(logo)
            } else {
                logo.setImageResource(R.drawable.account)
            }
            isActive.setOnCheckedChangeListener { _, isChecked ->
                this@PatientViewHolder.itemPojo.isActive = isChecked
                // Only switching on notifies the listener; switching off just updates the item.
                if (isChecked)
                    patientListListener.onPatientChecked(this@PatientViewHolder)
            }
        }
    }

    private fun onPatientItemClick() {
        patientListListener.onClick(this)
    }
}
