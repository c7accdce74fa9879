package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cylaria.clientapp.databinding.ViewChatTextOutcomingMessageBinding

/**
 * Exposes the same views as the incoming container, but from the outgoing layout binding, so both
 * directions share one TextMessageContainer code path.
 */
class TextOutcomingMessageContainer(private val binding: ViewChatTextOutcomingMessageBinding) : TextMessageContainer {
    override fun getRoot(): View {
        return binding.root
    }

    override fun getMessage(): TextView {
        return binding.message
    }

    override fun getMessageContainer(): FrameLayout {
        return binding.messageContainer
    }

    override fun getStatus(): ImageView {
        return binding.status
    }

    override fun getTime(): TextView {
        return binding.time
    }
}
