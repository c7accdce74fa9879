/*
 * Renders a chat message with file attachments: text, time, status icon and a vertical list of
 * files. Container taps go to the message listener given to ChatViewHolder. Taps on a file are
 * passed by the list adapter to an optional attachment listener, along with the parent message.
 * The handlers read the message that bind stores, so bind must come first.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Attachment
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Message
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.MessageStatus
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatFilesAttachmentsViewAdapter
import com.cylaria.clientapp.presentation.ui.holder.chat.container.FilesMessageContainer
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.utils.DateHelper
import kotlin.properties.Delegates

class ChatFilesMessageViewHolder(
   private val binding: FilesMessageContainer, messageClickListener: ChatAdapter.OnMessageClickListener
): ChatViewHolder(binding.root, messageClickListener) {

   private var attachmentClickListener: ChatAdapter.OnAttachmentClickListener? = null

   /**
    * Delegates.notNull throws IllegalStateException when this is read before the first bind.
    */
   private var message: Message by Delegates.notNull()
   /**
    * Created once per holder and refilled on every bind.
    */
   private var adapter = ChatFilesAttachmentsViewAdapter()


   init {
      binding.messageContainer.setOnClickListener {
         onMessageClick()
      }
      binding.messageContainer.setOnLongClickListener {
         onMessageLongClick()
      }

      binding.attachments.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
   }

   override fun bind(message: Message) {
      super.bind(message)

      this.message = message
      binding.message.text = message.text
      binding.time.text = DateHelper.getTimeString(message.createdAt)

      // Set again on every bind so the callbacks carry the message being bound. The attachment
      // listener is looked up at tap time, so setting it after bind still works.
      adapter.setDataClickListener(object: OnAdvancedClickListener<Attachment> {
         override fun onClick(item: Attachment) {
            attachmentClickListener?.onAttachmentClick(message, item)
         }

         override fun onLongClick(item: Attachment) {
            attachmentClickListener?.onAttachmentLongClick(message, item)
         }
      })
      adapter.setData(message.attachments)
      binding.attachments.adapter = adapter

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
      // True consumes the long press, so releasing it does not also trigger onMessageClick.
      return true
   }

   fun setAttachmentClickListener(attachmentClickListener: ChatAdapter.OnAttachmentClickListener?) {
      this.attachmentClickListener = attachmentClickListener
   }

}
