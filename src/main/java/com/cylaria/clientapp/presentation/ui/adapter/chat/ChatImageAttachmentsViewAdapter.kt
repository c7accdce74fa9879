/*
 * Shows image attachments as grid cells backed by ChatAlbumImageViewHolder, one cell per
 * ChatContract.Attachment. setData replaces the whole list and redraws every cell.
 * setDataClickListener stores a listener that onBindViewHolder passes to each cell as it is bound.
 */
package com.cylaria.clientapp.presentation.ui.adapter.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewChatAttachmentGridItemBinding
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.holder.chat.ChatAlbumImageViewHolder

class ChatImageAttachmentsViewAdapter : RecyclerView.Adapter<ChatAlbumImageViewHolder>() {

    private var data: List<ChatContract.Attachment> = emptyList()
    private var dataClickListener: OnAdvancedClickListener<ChatContract.Attachment>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAlbumImageViewHolder {
        val binding = ViewChatAttachmentGridItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatAlbumImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatAlbumImageViewHolder, position: Int) {
        holder.bind(data[position])
        dataClickListener?.let {
            holder.setAttachmentClickListener(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeps the given list object itself, not a copy. notifyDataSetChanged rebinds all cells
     * rather than animating individual changes.
     */
    fun setData(newData: List<ChatContract.Attachment>) {
        this.data = newData
        notifyDataSetChanged()
    }

    /**
     * Accepts null, which stops later binds from setting a listener but does not clear one already
     * given to a bound cell.
     */
    fun setDataClickListener(dataClickListener: OnAdvancedClickListener<ChatContract.Attachment>?) {
        this.dataClickListener = dataClickListener
    }
}
