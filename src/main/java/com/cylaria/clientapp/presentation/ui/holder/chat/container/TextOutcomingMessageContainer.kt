/*
 * Same adapter as the incoming one, but for the outgoing-message binding: each getter forwards to
 * the matching view. Callers can therefore handle incoming and outgoing bubbles through
 * TextMessageContainer without knowing which layout was inflated.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cylaria.clientapp.databinding.ViewChatTextOutcomingMessageBinding

class TextOutcomingMessageContainer(private val binding: ViewChatTextOutcomingMessageBinding) : TextMessageContainer {
    override val root: View get() {
        return binding.root
    }

    override val message: TextView get() {
        return binding.message
    }

    override val messageContainer: FrameLayout get() {
        return binding.messageContainer
    }

    override val status: ImageView get() {
        return binding.status
    }

    override val time: TextView get() {
        return binding.time
    }
}
