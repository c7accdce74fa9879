/*
 * Adapts the outgoing many-images binding to ManyImagesMessageContainer, exposing its attachments
 * RecyclerView beside the common bubble views. Every getter forwards to the binding on each call
 * rather than keeping a copy.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ViewChatManyImagesOutcomingMessageBinding

class ManyImagesOutcomingMessageContainer(
    private val binding: ViewChatManyImagesOutcomingMessageBinding,
) : ManyImagesMessageContainer {
    override val root: View
        get() = binding.root
    override val attachments: RecyclerView
        get() = binding.attachments
    override val message: TextView
        get() = binding.message
    override val messageContainer: FrameLayout
        get() = binding.messageContainer
    override val status: ImageView
        get() = binding.status
    override val time: TextView
        get() = binding.time
}
