package com.cylaria.clientapp.presentation.ui.holder

import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ViewSurveyHeadItemBinding
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract

/**
 * Header row holder for surveys. It uses the nested OnClickListener, which also carries the
 * position and a separate view-button callback.
 */
class SurveyHeadViewHolder(
    private val binding: ViewSurveyHeadItemBinding,
    private val onClickListener: OnClickListener<SurveyHeadViewHolder>?
) : RecyclerView.ViewHolder(binding.root) {
    //  Дані об'єкта
    lateinit var itemPojo: SurveyListContract.ItemPojo
    //  Поточна позиція
    private var currentPosition: Int = 0

    init {
        binding.run {
            // Set once for the holder's lifetime. With a null listener, both taps do nothing.
            surveyHeadItem.setOnClickListener { onSurveyItemClick() }
            btnShow.setOnClickListener { onSurveyViewClick() }
        }
    }

    /**
     * Заповнення item даними
     * @param pojo - дані об'єкта
     * @param position - позиція item
     */
    fun bind(pojo: SurveyListContract.ItemPojo, position: Int) {
        this.itemPojo = pojo
        binding.run {
            // The formatted date is inserted into a string resource template rather than shown on
            // its own.
            serviceDateTitle.text = root.resources.getString(R.string.title_date_provide_service_with_date, pojo.formatDate)
            surveyName.text = pojo.name
            // This is the position at bind time. It stays 0 until the first bind and is not
            // updated if items move without a rebind.
            this@SurveyHeadViewHolder.currentPosition = position
        }
    }

    /** Відбуваэться при нажатті на item */
    private fun onSurveyItemClick() {
        // Passes the stored bind-time position, not a freshly queried adapter position.
        onClickListener?.onClick(this, currentPosition)
    }

    /** Відбувається при нажатті на View */
    private fun onSurveyViewClick() {
        onClickListener?.onClickViewSurvey(this)
    }

    /** Інтерфейс обробники дій item */
    interface OnClickListener<I> {
        /** Нажаття на item
         * @param item - дані item
         * @param position - позиція item
         */
        fun onClick(item: I, position: Int)

        /** Нажаття на кнопку переглянути
         * @param item - дані item
         */
        fun onClickViewSurvey(item: I)
    }
}
