/*
 * Shows a message's date as a header row. The listener is only passed to ChatViewHolder, and
 * super.bind is not called.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat

import com.cylaria.clientapp.databinding.ViewChatDateHeaderBinding
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.utils.DateHelper

class ChatDateHeaderViewHolder(
   private val binding: ViewChatDateHeaderBinding, listener: ChatAdapter.OnMessageClickListener
): ChatViewHolder(binding.root, listener) {

   override fun bind(item: ChatContract.Message) {
      // A null createdAt leaves the header text unchanged.
      if (item.createdAt != null)
         binding.dateHeader.text = DateHelper.getDateString(item.createdAt!!)
   }
}
