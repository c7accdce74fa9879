/*
 * Shows a chat message's non-image attachments as a RecyclerView list, one incoming-file row per
 * ChatContract.Attachment. The owner pushes a whole list through setData and may register a click
 * listener. onBindViewHolder hands each row its attachment and, when a listener is set, forwards
 * it to that row's holder.
 */
package com.cylaria.clientapp.presentation.ui.adapter.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.clientapp.databinding.ViewChatFileIncomingItemBinding
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.holder.chat.ChatFilesViewHolder

class ChatFilesAttachmentsViewAdapter : RecyclerView.Adapter<ChatFilesViewHolder>() {

    private var data: List<ChatContract.Attachment> = emptyList()
    private var dataClickListener: OnAdvancedClickListener<ChatContract.Attachment>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatFilesViewHolder {
        val binding = ViewChatFileIncomingItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatFilesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatFilesViewHolder, position: Int) {
        holder.bind(data[position])
        // Holders get the listener only while being bound. A listener registered after rows are
        // shown reaches them when they are next bound.
        dataClickListener?.let {
            holder.setDataClickListener(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<ChatContract.Attachment>) {
        this.data = newData
        notifyDataSetChanged()
    }

    fun setDataClickListener(onAdvancedClickListener: OnAdvancedClickListener<ChatContract.Attachment>) {
        this.dataClickListener = onAdvancedClickListener
    }
}
