/*
 * Shows one chat attachment as a tile. bind records the attachment, writes its name and readable
 * size on two lines, and picks a download icon when the attachment has no uri or a file icon
 * otherwise. Taps and long presses on the image are passed, with the last bound attachment, to the
 * listener set through setDataClickListener; until that is called they do nothing.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.ViewChatFileIncomingItemBinding
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder
import com.cylaria.clientapp.util.extensions.getDefaultLocale
import com.cylaria.utils.system.FileUtils
import kotlin.properties.Delegates

class ChatFilesViewHolder(private val binding: ViewChatFileIncomingItemBinding)
    : BaseViewHolder<ChatContract.Attachment>(binding.root) {

    private var attachmentClickListener: OnAdvancedClickListener<ChatContract.Attachment>? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before the first bind, and
     * both click handlers read it.
     */
    private var attachment: ChatContract.Attachment by Delegates.notNull()

    init {
        binding.attachmentImage.setOnClickListener { onAttachmentClick() }
        binding.attachmentImage.setOnLongClickListener {
            onAttachmentLongClick()
        }
    }

    override fun bind(item: ChatContract.Attachment) {
        attachment = item

        binding.text.text = String.format(getDefaultLocale(),"%s\n%s",
                item.name,
                FileUtils.getReadableFileSize(item.size))

        // Only a null uri selects the download drawable; every non-null uri gets the file
        // drawable.
        if (item.uri == null)
            binding.attachmentImage.setBackgroundResource(R.drawable.file_download)
        else binding.attachmentImage.setBackgroundResource(R.drawable.file)
    }

    private fun onAttachmentClick() {
        attachmentClickListener?.onClick(attachment)
    }

    private fun onAttachmentLongClick(): Boolean {
        attachmentClickListener?.onLongClick(attachment)
        // Returning true consumes the long press, so no click follows when the finger lifts.
        return true
    }

    fun setDataClickListener(attachmentClickListener: OnAdvancedClickListener<ChatContract.Attachment>) {
        this.attachmentClickListener = attachmentClickListener
    }
}
