/*
 * Maps overview list items to integer view types and builds the holder for each type. The two
 * methods must agree: the number getViewType returns for an item is the one getHolder needs to
 * build a holder that can bind that item. Appointment and survey items each get two types chosen
 * by isEmpty. This keeps empty placeholders and filled cards in separate recycling pools, although
 * each pair shares one holder class and layout. Every holder built gets the same click listener,
 * and unknown item classes or type numbers throw IllegalArgumentException.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cylaria.clientapp.databinding.ViewOverviewAppointmentItemBinding
import com.cylaria.clientapp.databinding.ViewOverviewExpireQuizItemBinding
import com.cylaria.clientapp.databinding.ViewOverviewHeaderItemBinding
import com.cylaria.clientapp.databinding.ViewOverviewSurveyItemBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract

class OverviewHolderManager {

    /**
     * For example, an AppointmentItemPojo with isEmpty true yields 1 and one with isEmpty false
     * yields 0. A SurveyItemPojo gives 3 or 2 the same way, and any other ItemPojo subtype throws.
     */
    fun getViewType(item: OverviewContract.ItemPojo) = when (item) {
        is OverviewContract.ItemHeaderPojo -> VIEW_TYPE_HEADER
        is OverviewContract.AppointmentItemPojo -> if (item.isEmpty) VIEW_TYPE_APPOINTMENT_EMPTY else VIEW_TYPE_APPOINTMENT
        is OverviewContract.SurveyItemPojo -> if (item.isEmpty) VIEW_TYPE_SURVEY_EMPTY else VIEW_TYPE_SURVEY
        is OverviewContract.ExpireQuizItemPojo -> VIEW_TYPE_EXPIRE_QUIZ
        else -> throw IllegalArgumentException("GoodEntity")
    }


    fun getHolder(
        parent: ViewGroup,
        viewType: Int,
        listener: OnClickListener<BaseViewHolder<*>>
    ): BaseViewHolder<*> {
        // Inflating with the parent but attachToParent false gives each root layout params from
        // the RecyclerView while leaving attachment to it, since holder views must not already be
        // attached.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                OverviewHeaderItemViewHolder(
                    ViewOverviewHeaderItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnClickListener(listener)
                }
            }
            VIEW_TYPE_APPOINTMENT -> {
                OverviewAppointmentItemViewHolder(
                    ViewOverviewAppointmentItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnClickListener(listener)
                }
            }
            // Same holder and layout as the filled appointment type. bind switches which container
            // shows, and the separate number only stops empty and filled rows from being recycled
            // into each other.
            VIEW_TYPE_APPOINTMENT_EMPTY -> {
                OverviewAppointmentItemViewHolder(
                    ViewOverviewAppointmentItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnClickListener(listener)
                }
            }
            VIEW_TYPE_SURVEY -> {
                OverviewSurveyItemViewHolder(
                    ViewOverviewSurveyItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnClickListener(listener)
                }
            }
            // Survey placeholders follow the same pattern, sharing OverviewSurveyItemViewHolder
            // with type 2.
            VIEW_TYPE_SURVEY_EMPTY -> {
                OverviewSurveyItemViewHolder(
                    ViewOverviewSurveyItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnClickListener(listener)
                }
            }
            VIEW_TYPE_EXPIRE_QUIZ -> {
                OverviewExpireQuizItemViewHolder(
                    ViewOverviewExpireQuizItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ).apply {
                    setOnClickListener(listener)
                }
            }
            else -> throw IllegalArgumentException("viewType")
        }
    }

    companion object {

        /**
         * The values need only be distinct, because getHolder branches on them. They are not in
         * declaration order, so a new type needs an unused number such as 6.
         */
        private val VIEW_TYPE_HEADER = 4
        private val VIEW_TYPE_APPOINTMENT = 0
        private val VIEW_TYPE_APPOINTMENT_EMPTY = 1
        private val VIEW_TYPE_SURVEY = 2
        private val VIEW_TYPE_SURVEY_EMPTY = 3
        private val VIEW_TYPE_EXPIRE_QUIZ = 5
    }
}
