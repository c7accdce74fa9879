/*
 * Binds a text message into a TextMessageContainer, showing its text, formatted creation time and
 * status icon, and forwards taps and long presses on the bubble to the shared listener along with
 * the message from the latest bind; the parent bind sets the selection background first.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import android.view.View
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Message
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.MessageStatus
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.holder.chat.container.TextMessageContainer
import com.cylaria.utils.DateHelper
import kotlin.properties.Delegates

class ChatMessageViewHolder(
    private val binding: TextMessageContainer,
    listener: ChatAdapter.OnMessageClickListener,
) : ChatViewHolder(binding.root, listener) {

    /**
     * Set on every bind; the notNull delegate throws IllegalStateException if a click arrives
     * before the first bind.
     */
    private var message by Delegates.notNull<Message>()

    /**
     * Listeners are attached once per holder and read whatever message the latest bind stored.
     */
    init {
        binding.apply {
            messageContainer.setOnClickListener { onMessageClick() }
            messageContainer.setOnLongClickListener { onMessageLongClick() }
        }
    }

    override fun bind(item: Message) {
        super.bind(item)
        message = item
        binding.apply {
            // Inside apply, message is the binding's TextView, which shadows the holder's Message
            // property.
            message.text = item.text
            time.text = DateHelper.getTimeString(item.createdAt)

            // PENDING hides the time and shows the clock drawable; DELIVERED and READED show the
            // time with check or check_all_.
            when (item.status) {
                MessageStatus.PENDING -> {
                    time.visibility = View.GONE
                    status.setBackgroundResource(R.drawable.clock)
                }
                MessageStatus.DELIVERED -> {
                    time.visibility = View.VISIBLE
                    status.setBackgroundResource(R.drawable.check)
                }
                MessageStatus.READED -> {
                    time.visibility = View.VISIBLE
                    status.setBackgroundResource(R.drawable.check_all_)

                }
                else -> {
                }
            }
        }
    }

    private fun onMessageClick() {
        onMessageClickListener.onMessageClick(message)
    }

    private fun onMessageLongClick(): Boolean {
        onMessageClickListener.onMessageLongClick(message)
        // Returning true consumes the long press, so the ordinary click does not also fire.
        return true
    }
}
