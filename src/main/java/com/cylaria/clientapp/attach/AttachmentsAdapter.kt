/*
 * RecyclerView adapter that shows a list of ItemPojo rows through AttachmentViewHolder and gives
 * every holder the same click listener and delete flag. Both setData and canBeDeleted rebind every
 * row.
 */
package com.cylaria.clientapp.attach

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.databinding.ItemAttachmentBinding

class AttachmentsAdapter(private val onClickListener: AttachmentViewHolder.AttachmentClickListener) :
    RecyclerView.Adapter<AttachmentViewHolder>() {

    var canBeDeleted = true
        set(value) {
            field = value
            // Changing the flag rebinds all rows so each holder picks up the new delete
            // visibility.
            notifyDataSetChanged()
        }

    private var data: List<ItemPojo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding =
            ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.canBeDeleted = canBeDeleted
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(data: List<ItemPojo>) {
        // Copies the list so later changes to the caller's list do not alter what the adapter
        // counts or binds.
        this.data = data.toList()
        notifyDataSetChanged()
    }

    /**
     * Fields a row needs; webUid is the last name fallback in AttachmentViewHolder.
     */
    interface ItemPojo {
        val id: String
        val size: Int
        val name: String
        val uri: String
        val webUid: String?
    }
}
