/*
 * Lists quizzes in a RecyclerView: each holder is created with the constructor's click listener
 * and bound to the ItemPojo at its position.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewQuizItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract.ItemPojo
import com.cylaria.clientapp.presentation.ui.holder.QuizViewHolder

class QuizListAdapter(private val listener: OnClickListener<QuizViewHolder>) :
    RecyclerView.Adapter<QuizViewHolder>() {

    /**
     * Backing list, filled only through setData, which copies the given items into it.
     */
    private val data = ArrayList<ItemPojo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder {
        val binding = ViewQuizItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return QuizViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * Replaces the whole list and redraws every row; an empty list leaves the view with no rows.
     */
    fun setData(data: List<ItemPojo>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
