/*
 * Shows a survey list with two row kinds, chosen from each item's typeItem: items marked
 * "TYPE_SURVEY" get a SurveyHeadViewHolder and all other items get a SurveyViewHolder. The type
 * returned by getItemViewType decides both which holder is created and which cast is made in
 * onBindViewHolder, so these three places must agree. The head listener is set separately and is
 * captured when a head holder is created.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewSurveyHeadItemBinding
import com.cylaria.clientapp.databinding.ViewSurveyItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract.ItemPojo
import com.cylaria.clientapp.presentation.ui.holder.SurveyHeadViewHolder
import com.cylaria.clientapp.presentation.ui.holder.SurveyViewHolder

class SurveyListAdapter(private val listener: OnClickListener<SurveyViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<ItemPojo>()
    /**
     * Null until setHeadListener runs; head holders created before that call keep a null listener.
     */
    private var headListener: SurveyHeadViewHolder.OnClickListener<SurveyHeadViewHolder>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_SURVEY -> {
                val binding = ViewSurveyHeadItemBinding.inflate(inflater, parent, false)
                SurveyHeadViewHolder(binding, headListener)
            }
            ITEM_BLANK -> {
                val binding = ViewSurveyItemBinding.inflate(inflater, parent, false)
                SurveyViewHolder(binding, listener)
            }
            else -> throw IllegalStateException("Unknown type of holder in SurveyListAdapter")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            // Head holders also receive the row position, which plain rows do not.
            ITEM_SURVEY -> (viewHolder as SurveyHeadViewHolder).bind(data[position], position)
            ITEM_BLANK -> (viewHolder as SurveyViewHolder).bind(data[position])
        }
    }

    override fun getItemCount() = data.size

    fun setData(data: List<ItemPojo>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Compares against the exact string, so any other value, including a null typeItem, falls into
     * ITEM_BLANK.
     */
    override fun getItemViewType(position: Int) =
        if (data[position].typeItem == "TYPE_SURVEY") ITEM_SURVEY else ITEM_BLANK

    fun setHeadListener(headListener: SurveyHeadViewHolder.OnClickListener<SurveyHeadViewHolder>) {
        this.headListener = headListener
    }

    companion object {
        private const val ITEM_SURVEY = 1
        private const val ITEM_BLANK = 2
    }
}
