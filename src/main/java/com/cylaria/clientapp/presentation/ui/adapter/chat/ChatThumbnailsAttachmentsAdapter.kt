/*
 * Lists the thumbnails of attachments picked in the chat input view. The click listener comes in
 * through the constructor and is given to every holder when it is created, so it is present before
 * any bind. onBindViewHolder only fills the row with its attachment.
 */
package com.cylaria.clientapp.presentation.ui.adapter.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewChatInputAttachmentThumbnailsBinding
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.holder.chat.ChatThumbnailsAttachmentViewHolder
import com.cylaria.clientapp.presentation.ui.view.ChatInputMessageView

class ChatThumbnailsAttachmentsAdapter(private val onClickListener: ChatInputMessageView.AttachmentThumbnailsClickListener) : RecyclerView.Adapter<ChatThumbnailsAttachmentViewHolder>() {

    private var data: List<ChatContract.Attachment> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatThumbnailsAttachmentViewHolder {
        val binding = ViewChatInputAttachmentThumbnailsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatThumbnailsAttachmentViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(holder: ChatThumbnailsAttachmentViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<ChatContract.Attachment>) {
        // toList copies the list, so later changes to the caller's list do not alter what the
        // adapter shows until setData runs again.
        this.data = newData.toList()
        notifyDataSetChanged()
    }
}
