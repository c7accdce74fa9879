/*
 * Lists saved payment cards. Each Binding is bound to a PaymentMethodViewHolder, which reports
 * taps through the given PaymentMethodClickListener. Assigning items replaces the list and redraws
 * it.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.databinding.ViewPaymentMethodItemBinding

class PaymentMethodBindingsAdapter(
    private val listener: PaymentMethodClickListener
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    var items: List<Binding> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(
            ViewPaymentMethodItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // Holders are reused, so bind resets both the text and the click target from the current
        // item each time.
        holder.bind(items[position])
    }
}
