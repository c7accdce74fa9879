/*
 * Lists goods in a RecyclerView. Tapping an unpaid good toggles its checked-for-payment flag and
 * tick icon. Tapping a paid good forwards the holder to the click listener instead. Subclasses
 * override onGoodPayCheckChanged to react to each toggle.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ItemPaymentGoodBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract
import com.cylaria.clientapp.presentation.ui.holder.GoodPaymentViewHolder
import com.cylaria.clientapp.util.extensions.setIsVisible

open class GoodPaymentListAdapter(
    private val listener: OnClickListener<GoodPaymentViewHolder>
) : RecyclerView.Adapter<GoodPaymentViewHolder>() {

    var items: List<GoodListContract.GoodEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodPaymentViewHolder {
        return GoodPaymentViewHolder(
            ItemPaymentGoodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GoodPaymentViewHolder, position: Int) {
        val item = items[position]
        // Restores the tick from the item's own flag, since a reused holder may still show the
        // previous item's state.
        holder.ivCheck.setIsVisible(item.isCheckedForPay)
        holder.itemView.setOnClickListener {
            if (!item.isPaid) {
                // The flag lives on the item object itself, so the toggle survives scrolling and
                // is read again at the next bind.
                item.isCheckedForPay = !item.isCheckedForPay
                items[position].isCheckedForPay = item.isCheckedForPay
                holder.ivCheck.setIsVisible(item.isCheckedForPay)
                onGoodPayCheckChanged(item)
            } else {
                listener.onClick(holder)
            }
        }
        holder.bind(items[position])
    }

    /**
     * Called after each toggle, with the flag already flipped. It does nothing unless overridden.
     */
    open fun onGoodPayCheckChanged(good: GoodListContract.GoodEntity) {}
}
