/*
 * Adapts the generated incoming-message view binding to the TextMessageContainer interface, so
 * code written against that interface can reach the root, text, bubble frame, status icon and time
 * views. Each getter reads the binding on every access and keeps no state of its own.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cylaria.clientapp.databinding.ViewChatTextIncomingMessageBinding

class TextIncomingMessageContainer(private val binding: ViewChatTextIncomingMessageBinding):TextMessageContainer {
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
