/*
 * Shows chat attachments in a RecyclerView, one image holder per AttachmentPojo. Holders are
 * created without a listener. The optional click listener is attached on each bind, so it reaches
 * only rows bound after setDataClickListener is called.
 */
package com.cylaria.clientapp.presentation.ui.adapter.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewChatAlbumItemBinding
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract.AttachmentPojo
import com.cylaria.clientapp.presentation.ui.holder.chat.ChatAlbumImageViewHolder2

class ChatAlbumAdapter : RecyclerView.Adapter<ChatAlbumImageViewHolder2>() {

    private var data = listOf<AttachmentPojo>()
    private var dataClickListener: OnAdvancedClickListener<AttachmentPojo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAlbumImageViewHolder2 {
        val binding = ViewChatAlbumItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ChatAlbumImageViewHolder2(binding)
    }

    override fun onBindViewHolder(holder: ChatAlbumImageViewHolder2, position: Int) {
        holder.bind(data[position])
        dataClickListener?.let {
            holder.setAttachmentClickListener(it)
        }
    }

    override fun getItemCount() = data.size

    fun setData(newData: List<AttachmentPojo>) {
        // Keeps a reference to the caller's list, not a copy, and redraws every row.
        this.data = newData
        notifyDataSetChanged()
    }

    fun setDataClickListener(dataClickListener: OnAdvancedClickListener<AttachmentPojo>) {
        this.dataClickListener = dataClickListener
    }
}
