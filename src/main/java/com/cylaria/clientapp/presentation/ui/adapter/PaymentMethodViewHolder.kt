/*
 * Shows one saved card's masked number and expiry date, and reports a tap with the card bound
 * last. bind must run before any click, because item is lateinit.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.databinding.ViewPaymentMethodItemBinding

class PaymentMethodViewHolder(
    private val binding: ViewPaymentMethodItemBinding,
    private val listener: PaymentMethodClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read by the click lambda at tap time, so after a reused holder is rebound, a click reports
     * the new card.
     */
    private lateinit var item: Binding

    fun bind(newItem: Binding) {
        item = newItem
        binding.apply {
            name.text = item.maskedPan
            // Month is the last two characters of the expiry date, year the third and fourth
            date.text = root.resources.getString(
                R.string.divider,
                item.expiryDate?.takeLast(MONTH_MASK_COUNT),
                item.expiryDate?.substring(
                    YEAR_MASK_START,
                    YEAR_MASK_END
                )
            )
            // Setting a listener on each bind replaces the previous one rather than adding
            // another.
            root.setOnClickListener {
                listener.onClick(item)
            }
        }
    }

    /**
     * Character offsets into expiryDate used when formatting the date text.
     */
    companion object {

        private const val YEAR_MASK_START = 2
        private const val YEAR_MASK_END = 4
        private const val MONTH_MASK_COUNT = 2
    }
}
