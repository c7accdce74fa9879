package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cylaria.clientapp.databinding.ViewChatTextIncomingMessageBinding

/**
 * Wraps the incoming text message layout binding as a TextMessageContainer, so holder code reaches
 * its views without knowing which layout was inflated.
 */
class TextIncomingMessageContainer(private val binding: ViewChatTextIncomingMessageBinding):TextMessageContainer {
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
