/*
 * Adapts the incoming image message binding to ImageMessageContainer, exposing the single
 * attachment image beside the common bubble views. Every getter forwards to the binding on each
 * call.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cylaria.clientapp.databinding.ViewChatImageIncomingMessageBinding

class ImageIncomingMessageContainer(
    private val binding: ViewChatImageIncomingMessageBinding,
) : ImageMessageContainer {
    override val attachmentImage: ImageView
        get() = binding.attachmentImage
    override val root: View
        get() = binding.root
    override val message: TextView
        get() = binding.message
    override val messageContainer: FrameLayout
        get() = binding.messageContainer
    override val status: ImageView
        get() = binding.status
    override val time: TextView
        get() = binding.time
}
