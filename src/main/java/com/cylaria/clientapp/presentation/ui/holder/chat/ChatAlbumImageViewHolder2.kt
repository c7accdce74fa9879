/*
 * Shows one album image and passes taps on it to an optional listener. bind stores the item and
 * starts a Glide load of its uri with no null check. The load keeps the original width, targets
 * IMAGE_HEIGHT pixels of height and is fit-centered. The handlers wired in init read the stored
 * item, so they rely on bind having run first.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cylaria.clientapp.databinding.ViewChatAlbumItemBinding
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract
import com.cylaria.clientapp.presentation.ui.holder.BaseViewHolder

class ChatAlbumImageViewHolder2(
   private val binding: ViewChatAlbumItemBinding
): BaseViewHolder<ChatAlbumContract.AttachmentPojo>(binding.root) {

   private lateinit var attachment: ChatAlbumContract.AttachmentPojo
   private var attachmentClickListener: OnAdvancedClickListener<ChatAlbumContract.AttachmentPojo>? = null


   init {
      binding.image.setOnClickListener {
         onAttachmentClick()
      }
      binding.image.setOnLongClickListener {
         onAttachmentLongClick()
      }
   }


   override fun bind(item: ChatAlbumContract.AttachmentPojo) {
      attachment = item

      Glide.with(binding.image.context).load(item.uri)
         .override(Target.SIZE_ORIGINAL, IMAGE_HEIGHT).fitCenter()
         .into(binding.image)
   }


   private fun onAttachmentClick() {
      attachmentClickListener?.onClick(attachment)
   }

   private fun onAttachmentLongClick(): Boolean {
      attachmentClickListener?.onLongClick(attachment)
      // Returning false leaves the long press unconsumed. When it is released, the view also runs
      // its click listener, so onClick follows onLongClick.
      return false
   }

   fun setAttachmentClickListener(attachmentClickListener: OnAdvancedClickListener<ChatAlbumContract.AttachmentPojo>) {
      this.attachmentClickListener = attachmentClickListener
   }

   companion object {
      private const val IMAGE_HEIGHT = 300
   }

}
