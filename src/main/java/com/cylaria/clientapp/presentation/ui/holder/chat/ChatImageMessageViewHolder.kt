/*
 * Shows a chat message with one attachment preview, its text, its time and a status icon. bind
 * clears any earlier image load, then shows the first attachment either as an image scaled by
 * Glide or as a generic file icon, and leaves the preview empty when there is no uri. Taps on the
 * message area go to the message listener given at construction. Taps on the preview go to the
 * attachment listener that setAttachmentClickListener installs afterwards.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.common.base.Strings
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.holder.chat.container.ImageMessageContainer
import com.cylaria.utils.DateHelper
import com.cylaria.utils.system.FileUtils
import java.io.File
import kotlin.properties.Delegates

class ChatImageMessageViewHolder(private val binding: ImageMessageContainer,
                                 messageClickListener: ChatAdapter.OnMessageClickListener)
    : ChatViewHolder(binding.root, messageClickListener) {

    private var attachmentClickListener: ChatAdapter.OnAttachmentClickListener? = null

    private var message: ChatContract.Message by Delegates.notNull()
    /**
     * Assigned only when the bound message has at least one attachment.
     */
    private var attachment: ChatContract.Attachment by Delegates.notNull()

    private val maxWidth: Int

    init {
        binding.messageContainer.setOnClickListener { onMessageClick() }
        binding.messageContainer.setOnLongClickListener { onMessageLongClick() }
        binding.attachmentImage.setOnClickListener { onAttachmentClick() }
        binding.attachmentImage.setOnLongClickListener { onAttachmentLongClick() }

        // getDimension returns pixels as a float, which is truncated here; for 240.7 px the Glide
        // width limit is 240.
        maxWidth = itemView.context.resources.getDimension(R.dimen.max_message_size).toInt()
    }

    override fun bind(item: ChatContract.Message) {
        super.bind(item)
        message = item
        binding.message.text = item.text
        binding.time.text = DateHelper.getTimeString(item.createdAt)

        // Holders are recycled, so the previous message's Glide request and file background are
        // removed first; otherwise a late load for an earlier message could fill this view.
        Glide.with(binding.attachmentImage.context).clear(binding.attachmentImage)
        binding.attachmentImage.setBackgroundResource(0)

        if (item.attachments.size > 0) {
            val curAttach = item.attachments[0]
            attachment = curAttach
            // A null or empty uri leaves the preview blank.
            if (!Strings.isNullOrEmpty(curAttach.uri)) {

                val mimeType = FileUtils.getMimeType(File(curAttach.uri!!))

                // The type is read from the file path. Non-image files get the file drawable,
                // while images load at a requested width of maxWidth and their original height,
                // then are fitCenter-scaled into the view.
                if (!mimeType.startsWith("image"))
                    binding.attachmentImage.setBackgroundResource(R.drawable.file)
                else
                    Glide.with(binding.attachmentImage.context)
                        .load(curAttach.uri)
                        .override(maxWidth, Target.SIZE_ORIGINAL)
                        .fitCenter().into(binding.attachmentImage)
            }
        }

        // The when has one branch per status and no else, so a new MessageStatus value needs an
        // icon here before this compiles.
        binding.status.setBackgroundResource(when (item.status) {
            ChatContract.MessageStatus.PENDING -> R.drawable.clock
            ChatContract.MessageStatus.DELIVERED -> R.drawable.check
            ChatContract.MessageStatus.READED -> R.drawable.check_all_
        })

    }

    private fun onMessageClick() {
        onMessageClickListener.onMessageClick(message)
    }

    private fun onMessageLongClick(): Boolean {
        onMessageClickListener.onMessageLongClick(message)
        // Returning true consumes the long press so no click follows; the attachment long press
        // below does the same.
        return true
    }

    private fun onAttachmentClick() {
        attachmentClickListener?.onAttachmentClick(message, attachment)
    }

    private fun onAttachmentLongClick(): Boolean {
        attachmentClickListener?.onAttachmentLongClick(message, attachment)
        return true
    }

    /**
     * ChatHolderManager calls this right after construction; before it is called, preview taps do
     * nothing.
     */
    fun setAttachmentClickListener(attachmentClickListener: ChatAdapter.OnAttachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener
    }
}
