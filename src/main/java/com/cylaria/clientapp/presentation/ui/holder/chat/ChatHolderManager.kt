/*
 * Maps chat messages to integer view types and builds the matching view holder for each type.
 * getViewType checks for a date header first, then compares the author's id with senderId to
 * choose the outcoming or incoming side. On each side it picks text, single image or album, with
 * files as the fallback for any other type. getHolder turns such a value back into a holder by
 * inflating the layout binding, wrapping it in a container where needed and wiring one
 * ChatAdapter.ChatListener to it. The two methods share only the private constants, so they must
 * be changed together.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cylaria.clientapp.databinding.ViewChatDateHeaderBinding
import com.cylaria.clientapp.databinding.ViewChatFilesIncomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatFilesOutcomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatImageIncomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatImageOutcomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatManyImagesIncomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatManyImagesOutcomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatTextIncomingMessageBinding
import com.cylaria.clientapp.databinding.ViewChatTextOutcomingMessageBinding
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.holder.chat.container.FilesIncomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.FilesOutcomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.ImageIncomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.ImageOutcomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.ManyImagesIncomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.ManyImagesOutcomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.TextIncomingMessageContainer
import com.cylaria.clientapp.presentation.ui.holder.chat.container.TextOutcomingMessageContainer

class ChatHolderManager {
    companion object {
        private const val TAG = "ChatHolderManager"
        /**
         * getViewType returns only these nine values and getHolder accepts only these. A new
         * layout needs a constant here plus a branch in each method, or getHolder throws for it.
         */
        private const val VIEW_TYPE_DATE_HEADER = 0
        private const val VIEW_TYPE_TEXT_INCOMING_MESSAGE = 1
        private const val VIEW_TYPE_TEXT_OUTCOMING_MESSAGE = 2
        private const val VIEW_TYPE_IMAGE_INCOMING_MESSAGE = 3
        private const val VIEW_TYPE_IMAGE_OUTCOMING_MESSAGE = 4
        private const val VIEW_TYPE_FILES_INCOMING_MESSAGE = 5
        private const val VIEW_TYPE_FILES_OUTCOMING_MESSAGE = 6
        private const val VIEW_TYPE_IMAGES_INCOMING_MESSAGE = 7
        private const val VIEW_TYPE_IMAGES_OUTCOMING_MESSAGE = 8
    }

    /**
     * Date headers are matched before the author check, so their user id is never compared.
     * Example: a TEXT message whose user.id equals senderId gives 2, and the same message from
     * anyone else gives 1. A type other than DATE_HEADER, TEXT, IMAGE or ALBUM falls through to
     * the files type, 6 for outcoming or 5 for incoming.
     */
    fun getViewType(message: ChatContract.Message, senderId: String): Int {
        val result: Int
        if (message.type == ChatContract.MessageType.DATE_HEADER) {
            result = VIEW_TYPE_DATE_HEADER
        } else if (message.user.id == senderId) {
            result = when (message.type) {
                    ChatContract.MessageType.TEXT -> VIEW_TYPE_TEXT_OUTCOMING_MESSAGE
                    ChatContract.MessageType.IMAGE -> VIEW_TYPE_IMAGE_OUTCOMING_MESSAGE
                    ChatContract.MessageType.ALBUM -> VIEW_TYPE_IMAGES_OUTCOMING_MESSAGE
                else -> VIEW_TYPE_FILES_OUTCOMING_MESSAGE
            }
        } else {
            result = when (message.type) {
                ChatContract.MessageType.TEXT -> VIEW_TYPE_TEXT_INCOMING_MESSAGE
                ChatContract.MessageType.IMAGE -> VIEW_TYPE_IMAGE_INCOMING_MESSAGE
                ChatContract.MessageType.ALBUM -> VIEW_TYPE_IMAGES_INCOMING_MESSAGE
                else -> VIEW_TYPE_FILES_INCOMING_MESSAGE
            }
        }
        return result
    }

    /**
     * Builds a fresh holder for a viewType produced by getViewType. Each branch inflates the
     * layout binding for that type and, except for date headers, wraps it in the matching
     * container before handing it to a holder. Incoming and outcoming containers of one kind go to
     * the same holder class, so the two sides differ only in layout.
     */
    fun getHolder(parent: ViewGroup, viewType: Int, chatListener: ChatAdapter.ChatListener): ChatViewHolder {
        val viewHolder: ChatViewHolder
        // The inflater comes from the parent's context, so inflated views take the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType outside 0 to 8 reaches the else branch and throws IllegalStateException.
        when (viewType) {
            VIEW_TYPE_DATE_HEADER -> {
                // attachToRoot is false because RecyclerView attaches item views itself; passing
                // parent still gives the view layout params of the parent's type.
                val dateHeaderBinding = ViewChatDateHeaderBinding.inflate(inflater, parent, false)
                viewHolder = ChatDateHeaderViewHolder(dateHeaderBinding, chatListener)
            }
            VIEW_TYPE_TEXT_INCOMING_MESSAGE -> {
                val textIncomingMessageBinding = ViewChatTextIncomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = TextIncomingMessageContainer(textIncomingMessageBinding)
                // Text holders get the chat listener only as their message listener; no attachment
                // listener is set for them.
                viewHolder = ChatMessageViewHolder(messageContainer, chatListener)
            }
            VIEW_TYPE_TEXT_OUTCOMING_MESSAGE -> {
                val textOutcomingMessageBinding = ViewChatTextOutcomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = TextOutcomingMessageContainer(textOutcomingMessageBinding)
                viewHolder = ChatMessageViewHolder(messageContainer, chatListener)
            }
            VIEW_TYPE_IMAGE_INCOMING_MESSAGE -> {
                val imageIncomingMessageBinding = ViewChatImageIncomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = ImageIncomingMessageContainer(imageIncomingMessageBinding)
                val imageMessageViewHolder = ChatImageMessageViewHolder(messageContainer, chatListener)
                // The same chat listener is passed twice: as message listener through the
                // constructor and as attachment listener here. Without this call the holder's
                // attachment listener stays null and taps on the preview do nothing.
                imageMessageViewHolder.setAttachmentClickListener(chatListener)
                viewHolder = imageMessageViewHolder
            }
            VIEW_TYPE_IMAGE_OUTCOMING_MESSAGE ->{
                val imageOutcomingMessageBinding = ViewChatImageOutcomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = ImageOutcomingMessageContainer(imageOutcomingMessageBinding)
                val imageMessageViewHolder = ChatImageMessageViewHolder(messageContainer, chatListener)
                imageMessageViewHolder.setAttachmentClickListener(chatListener)
                viewHolder = imageMessageViewHolder
            }
            VIEW_TYPE_FILES_INCOMING_MESSAGE -> {
                val filesIncomingMessageBinding = ViewChatFilesIncomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = FilesIncomingMessageContainer(filesIncomingMessageBinding)
                // Files messages use ChatFilesMessageViewHolder, with the same two-way listener
                // wiring as the image branches.
                val imageMessageViewHolder = ChatFilesMessageViewHolder(messageContainer, chatListener)
                imageMessageViewHolder.setAttachmentClickListener(chatListener)
                viewHolder = imageMessageViewHolder
            }
            VIEW_TYPE_FILES_OUTCOMING_MESSAGE -> {
                val filesOutcomingMessageBinding = ViewChatFilesOutcomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = FilesOutcomingMessageContainer(filesOutcomingMessageBinding)
                val imageMessageViewHolder = ChatFilesMessageViewHolder(messageContainer, chatListener)
                imageMessageViewHolder.setAttachmentClickListener(chatListener)
                viewHolder = imageMessageViewHolder
            }
            VIEW_TYPE_IMAGES_INCOMING_MESSAGE -> {
                val imagesIncomingMessageBinding = ViewChatManyImagesIncomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = ManyImagesIncomingMessageContainer(imagesIncomingMessageBinding)
                // Album messages use ChatAlbumImagesMessageViewHolder, again wired to the chat
                // listener for both message and attachment events.
                val imageMessageViewHolder = ChatAlbumImagesMessageViewHolder(messageContainer, chatListener)
                imageMessageViewHolder.setAttachmentClickListener(chatListener)
                viewHolder = imageMessageViewHolder
            }
            VIEW_TYPE_IMAGES_OUTCOMING_MESSAGE -> {
                val imagesOutcomingMessageBinding = ViewChatManyImagesOutcomingMessageBinding
                        .inflate(inflater, parent, false)
                val messageContainer = ManyImagesOutcomingMessageContainer(imagesOutcomingMessageBinding)
                val imageMessageViewHolder = ChatAlbumImagesMessageViewHolder(messageContainer, chatListener)
                imageMessageViewHolder.setAttachmentClickListener(chatListener)
                viewHolder = imageMessageViewHolder
            }
            else -> throw IllegalStateException("incorrect type of viewType in ChatHolderManager")
        }
        return viewHolder
    }
}
