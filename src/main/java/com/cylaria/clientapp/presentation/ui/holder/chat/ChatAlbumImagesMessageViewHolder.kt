/*
 * Renders a chat message that carries several images: its text, time, delivery-status icon and a
 * horizontal strip of image attachments. Taps on the message container go to the listener handed
 * to ChatViewHolder. Taps on a single image go through the strip's adapter to an optional
 * attachment listener, together with the parent message. The tap handlers read the message that
 * bind stores.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Attachment
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Message
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.MessageStatus
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatImageAttachmentsViewAdapter
import com.cylaria.clientapp.presentation.ui.holder.chat.container.ManyImagesMessageContainer
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.utils.DateHelper
import kotlin.properties.Delegates

class ChatAlbumImagesMessageViewHolder(
   private val binding: ManyImagesMessageContainer, listener: ChatAdapter.OnMessageClickListener
): ChatViewHolder(binding.root, listener) {

   private var attachmentClickListener: ChatAdapter.OnAttachmentClickListener? = null

   /**
    * Delegates.notNull throws IllegalStateException if this is read before bind assigns it.
    */
   private var message: Message by Delegates.notNull()
   /**
    * One adapter per holder, reused for every message this holder is bound to.
    */
   private val adapter = ChatImageAttachmentsViewAdapter()


   init {
      binding.messageContainer.setOnClickListener {
         onMessageClick()
      }
      binding.messageContainer.setOnLongClickListener {
         onMessageLongClick()
      }

      binding.attachments.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
   }

   override fun bind(message: Message) {
      super.bind(message)

      this.message = message
      binding.message.text = message.text
      binding.time.text = DateHelper.getTimeString(message.createdAt)

      // Replaced on each bind so the callbacks capture the message being bound.
      // attachmentClickListener is read at tap time, so a listener set after bind still receives
      // taps.
      adapter.setDataClickListener(object: OnAdvancedClickListener<Attachment> {
         override fun onClick(item: Attachment) {
            attachmentClickListener?.onAttachmentClick(message, item)
         }

         override fun onLongClick(item: Attachment) {
            attachmentClickListener?.onAttachmentLongClick(message, item)
         }
      })

      binding.attachments.adapter = adapter
      adapter.setData(message.attachments)

      // set message status
      val drawable = when (message.status) {
         MessageStatus.PENDING -> R.drawable.clock
         MessageStatus.DELIVERED -> R.drawable.check
         MessageStatus.READED -> R.drawable.check_all_
      }
      binding.status.setBackgroundResource(drawable)
   }

   private fun onMessageClick() {
      onMessageClickListener.onMessageClick(message)
   }

   private fun onMessageLongClick(): Boolean {
      onMessageClickListener.onMessageLongClick(message)
      // True consumes the long press, so its release does not also fire onMessageClick.
      return true
   }

   fun setAttachmentClickListener(attachmentClickListener: ChatAdapter.OnAttachmentClickListener?) {
      this.attachmentClickListener = attachmentClickListener
   }

}
