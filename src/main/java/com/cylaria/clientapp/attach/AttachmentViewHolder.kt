/*
 * Binds one attachment row: a Glide thumbnail capped to a set height, a display name with
 * fallbacks, and a delete button shown only when canBeDeleted allows. Thumbnail and delete clicks
 * go to AttachmentClickListener with the item bound last.
 */
package com.cylaria.clientapp.attach

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cylaria.clientapp.R
import com.cylaria.clientapp.attach.AttachmentsAdapter.ItemPojo
import com.cylaria.clientapp.databinding.ItemAttachmentBinding
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import java.io.File

class AttachmentViewHolder(
    private val binding: ItemAttachmentBinding,
    private val onClickListener: AttachmentClickListener
) : BaseViewHolder<ItemPojo>(
    binding.root
) {
    /**
     * Click lambdas read this field when tapped, so a recycled holder reports its current item.
     */
    private lateinit var itemPojo: ItemPojo

    private val maxHeight =
        binding.root.context.resources.getDimension(R.dimen.max_thumbnails_attachment_size).toInt()
    /**
     * Read during bind, so it must be set before bind to take effect; the adapter does this.
     */
    var canBeDeleted = true

    override fun bind(item: ItemPojo) {
        itemPojo = item

        binding.thumbnails.setOnClickListener { onClickListener.onClick(itemPojo) }

        val filename: String = File(item.uri).name
        // Fallback order is item.name, then the last path segment of uri, then webUid; for
        // example, a blank name with uri /x/photo.jpg shows photo.jpg.
        binding.fileName.text = item.name.run { if (isNotBlank()) item.name else filename }
            .run { ifBlank { item.webUid } }

        binding.thumbnails.run {
            // Width keeps the original size while height is limited to maxHeight, and fitCenter
            // scales the image within that box; ic_file shows while loading.
            Glide.with(context)
                .load(item.uri)
                .override(Target.SIZE_ORIGINAL, maxHeight)
                .fitCenter()
                .placeholder(R.drawable.ic_file)
                .into(this)
        }
        binding.delete.isVisible = canBeDeleted
        binding.delete.setOnClickListener { onClickListener.onDelete(itemPojo) }
    }

    interface AttachmentClickListener {
        fun onClick(item: ItemPojo)
        fun onDelete(item: ItemPojo)
    }
}
