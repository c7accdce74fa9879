/*
 * Keeps its own copy of the items, replaced whole by setData, and on each bind has the row load
 * its item's report HTML into the row's htmlReport view.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ItemSurveyViewBinding
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract.ItemPojo

/**
 * Rows of a survey's blanks; each row shows the blank's HTML report.
 */
class SurveyViewListAdapter : RecyclerView.Adapter<SurveyViewListAdapter.ViewHolder>() {

    private val data = ArrayList<ItemPojo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSurveyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * Copies the list rather than keeping the caller's, so later changes to that list don't reach
     * the adapter until setData is called again; no diff is computed, so every row is redrawn.
     */
    fun setData(data: List<ItemPojo>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemSurveyViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemPojo) {
            binding.htmlReport.loadDataWithBaseURL("", item.reportHtml, "text/html", "UTF-8", "")
        }
    }
}
