/*
 * Base holder for chat messages that keeps the click listener for subclasses and, on bind, paints
 * the message bubble gray_light when the item is selected or transparent otherwise.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Message
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder

open class ChatViewHolder(
    itemView: View,
    protected var onMessageClickListener: ChatAdapter.OnMessageClickListener,
) : BaseViewHolder<Message>(itemView) {

    /**
     * Every layout given to this holder must contain a ViewGroup with id messageContainer; it is
     * looked up once per holder.
     */
    private val messageContainer: ViewGroup = itemView.findViewById(R.id.messageContainer)

    protected var context: Context = itemView.context

    override fun bind(item: Message) {
        messageContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.isSelected) R.color.gray_light else R.color.transparent
            )
        )
    }
}
