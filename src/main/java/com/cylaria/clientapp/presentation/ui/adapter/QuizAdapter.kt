/*
 * Shows a row of quiz indicator items in a RecyclerView, inflating one binding per holder and
 * giving every holder the click listener passed to the constructor. Each holder gets its ItemPojo
 * at bind time from the adapter's own list, and only setData replaces that list.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewQuizIndicatorItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract.ItemPojo
import com.cylaria.clientapp.presentation.ui.holder.QuizIndicatorViewHolder

class QuizAdapter(private val listener: OnClickListener<QuizIndicatorViewHolder>) :
    RecyclerView.Adapter<QuizIndicatorViewHolder>() {

    /**
     * Owned copy of the items: setData copies into it, so later changes to the caller's list do
     * not show until setData runs again.
     */
    private val data = ArrayList<ItemPojo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizIndicatorViewHolder {
        val binding = ViewQuizIndicatorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return QuizIndicatorViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: QuizIndicatorViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun setData(data: List<ItemPojo>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
