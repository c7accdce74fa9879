/*
 * Shows one attachment in the chat input as a shortened file name plus a Glide thumbnail, and
 * sends thumbnail and delete taps, with the attachment from the latest bind, to the attachment
 * listener.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ViewChatInputAttachmentThumbnailsBinding
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Attachment
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import com.cylaria.clientapp.presentation.ui.view.ChatInputMessageView
import com.cylaria.clientapp.util.extensions.shortFileName
import kotlin.properties.Delegates

class ChatThumbnailsAttachmentViewHolder(
    private val binding: ViewChatInputAttachmentThumbnailsBinding,
    private val attachmentClickListener: ChatInputMessageView.AttachmentThumbnailsClickListener,
) : BaseViewHolder<Attachment>(binding.root) {

    /**
     * Dimension resource in pixels, truncated to Int, used as Glide's target height.
     */
    private val maxHeight =
        itemView.context.resources.getDimension(R.dimen.max_thumbnails_attachment_size).toInt()

    /**
     * Read by both click listeners; throws IllegalStateException if tapped before the first bind.
     */
    private var attachment by Delegates.notNull<Attachment>()

    init {
        binding.apply {
            thumbnails.setOnClickListener {
                attachmentClickListener.onAttachmentThumbnailsClick(
                    attachment
                )
            }
            delete.setOnClickListener { attachmentClickListener.onDelete(attachment) }
        }
    }

    override fun bind(item: Attachment) {
        attachment = item

        binding.apply {
            fileName.text = item.name.shortFileName()

            // SIZE_ORIGINAL keeps the source width while the height is bounded by maxHeight;
            // ic_file shows until loading ends, and into replaces any earlier request on the
            // reused view.
            Glide.with(root)
                .load(item.uri)
                .override(Target.SIZE_ORIGINAL, maxHeight)
                .placeholder(R.drawable.ic_file)
                .into(thumbnails)
        }
    }
}
