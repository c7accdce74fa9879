/*
 * Shows one good with its price, name, date, paid sum and a paid or unpaid label tinted green or
 * orange. Below it, a nested list of payment operations appears only while the entity is marked
 * expanded. bind stores the current entity in good, so reading good before the first bind throws,
 * and ivCheck exposes the check view to outside code.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ItemPaymentGoodBinding
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract
import com.cylaria.clientapp.presentation.ui.adapter.GoodUnpaymentFinanceOperationListAdapter

class GoodPaymentViewHolder(private val binding: ItemPaymentGoodBinding) : RecyclerView.ViewHolder(binding.root) {

    lateinit var good: GoodListContract.GoodEntity
    /**
     * One nested adapter lives as long as the holder and is refilled with the bound good's
     * payments on every bind, so a recycled holder reuses it.
     */
    private var adapter = GoodUnpaymentFinanceOperationListAdapter(null)
    var ivCheck: View = binding.ivCheck

    fun bind(item: GoodListContract.GoodEntity) {
        this.good = item
        binding.goodPrice.text = item.price
        binding.goodName.text = item.name
        binding.goodDate.text = item.goodDate
        binding.paymentSum.text = item.paymentSum
        binding.goodPaymentStatus.setText(if (item.isPaid) R.string.pay else R.string.not_pay)
        binding.goodPaymentStatus.setTextColor(
            binding.goodPaymentStatus.context.resources.getColor(
                if (item.isPaid) R.color.secondary_green else R.color.primary_orange
            )
        )
        adapter.setData(item.payments)
        // The layout manager and adapter are reassigned on each bind.
        binding.listGoodPayments.layoutManager =
            LinearLayoutManager(binding.listGoodPayments.context)
        binding.listGoodPayments.adapter = adapter
        binding.listGoodPayments.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
    }
}
