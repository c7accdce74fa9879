/*
 * Lists quiz questions of several kinds: QuestionHolderManager picks a view type for each question
 * and creates the matching holder with the shared listener. Each bind first applies the
 * adapter-wide enabled flag and then binds the question.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract.Question
import com.cylaria.clientapp.presentation.ui.holder.quiz.QuestionHolderManager
import com.cylaria.clientapp.presentation.ui.holder.quiz.QuestionViewHolder

class QuizQuestionListAdapter(private val listener: OnClickListener<Question>) :
    RecyclerView.Adapter<QuestionViewHolder>() {

    private val data = arrayListOf<Question>()
    private val holderManager = QuestionHolderManager()

    /**
     * Read only in onBindViewHolder, so a change reaches rows already on screen only after they
     * are bound again, for example through setData.
     */
    var isEnabled = true

    override fun getItemViewType(position: Int) = holderManager.getViewType(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        holderManager.getHolder(parent, viewType, listener)

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.setEnabled(isEnabled)
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun setData(data: List<Question>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
