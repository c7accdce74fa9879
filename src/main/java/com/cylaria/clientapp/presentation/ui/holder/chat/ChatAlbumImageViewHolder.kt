/*
 * Shows one image attachment in a grid cell and passes taps on it to an optional listener. bind
 * stores the attachment and starts or clears a Glide load. The handlers wired once in init read
 * that stored attachment and give it to the listener set through setAttachmentClickListener; while
 * no listener is set, taps do nothing.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cylaria.clientapp.databinding.ViewChatAttachmentGridItemBinding
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder

class ChatAlbumImageViewHolder(
   private val binding: ViewChatAttachmentGridItemBinding
): BaseViewHolder<ChatContract.Attachment>(binding.root) {

   /**
    * Set by bind and read by both tap handlers. A tap before the first bind would make Kotlin
    * throw for the uninitialized lateinit.
    */
   private lateinit var attachment: ChatContract.Attachment
   private var attachmentClickListener: OnAdvancedClickListener<ChatContract.Attachment>? = null


   init {
      binding.attachmentImage.setOnClickListener {
         onAttachmentClick()
      }
      binding.attachmentImage.setOnLongClickListener {
         onAttachmentLongClick()
      }
   }


   override fun bind(item: ChatContract.Attachment) {
      attachment = item

      // With no uri nothing is loaded, and any image shown before is cleared from the view.
      if (item.uri != null) {
         // SIZE_ORIGINAL keeps the source width and IMAGE_HEIGHT is the height target in pixels.
         // fitCenter scales the picture to fit within those bounds and keeps its aspect ratio.
         Glide.with(binding.attachmentImage.context).load(item.uri)
            .override(Target.SIZE_ORIGINAL, IMAGE_HEIGHT).fitCenter()
            .into(binding.attachmentImage)

      } else {
         Glide.with(binding.attachmentImage.context).clear(binding.attachmentImage)
      }
   }


   private fun onAttachmentClick() {
      attachmentClickListener?.onClick(attachment)
   }

   private fun onAttachmentLongClick(): Boolean {
      attachmentClickListener?.onLongClick(attachment)
      // True consumes the long press, so releasing it does not also fire the click listener.
      return true
   }

   fun setAttachmentClickListener(attachmentClickListener: OnAdvancedClickListener<ChatContract.Attachment>) {
      this.attachmentClickListener = attachmentClickListener
   }

   companion object {
      private const val IMAGE_HEIGHT = 300
   }

}
