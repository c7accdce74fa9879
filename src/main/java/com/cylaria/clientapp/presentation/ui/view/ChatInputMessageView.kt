package com.cylaria.clientapp.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatThumbnailsAttachmentsAdapter
import com.cylaria.clientapp.util.extensions.setIsVisible

/**
 * Message composer under the chat list: the text field, the attach and send buttons, and a strip
 * of thumbnails of the attachments waiting to be sent.
 */
class ChatInputMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val attachments: RecyclerView
    private val text: EditText

    private var inputMessageListener: InputMessageListener? = null
    private var thumbnailsAdapter: ChatThumbnailsAttachmentsAdapter? = null

    /**
     * Id of the message the text field belongs to.
     */
    private var shownMessageId: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_chat_input_message, this)
        attachments = findViewById(R.id.inputAttachments)
        text = findViewById(R.id.inputText)
        attachments.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<View>(R.id.inputAttach).setOnClickListener { inputMessageListener?.onCameraClick() }
        findViewById<View>(R.id.inputSend).setOnClickListener {
            inputMessageListener?.onSendMessageClick(text.text?.toString())
        }
    }

    fun setInputMessageListener(listener: InputMessageListener) {
        inputMessageListener = listener
    }

    fun setOnAttachmentClickListener(listener: AttachmentThumbnailsClickListener) {
        thumbnailsAdapter = ChatThumbnailsAttachmentsAdapter(listener)
        attachments.adapter = thumbnailsAdapter
    }

    /**
     * Another message replaces the typed text with its own (a sent message gives way to a new,
     * empty one); the same message shown again, e.g. after an attachment change, keeps what the
     * user has typed.
     */
    fun showMessage(message: ChatContract.MessagePojo) {
        if (message.id == shownMessageId) return
        shownMessageId = message.id
        text.setText(message.text)
    }

    /**
     * The thumbnails strip is hidden while there is nothing attached.
     */
    fun showAttachments(items: List<ChatContract.Attachment>) {
        thumbnailsAdapter?.setData(items)
        attachments.setIsVisible(items.isNotEmpty())
    }

    interface InputMessageListener {
        fun onCameraClick()
        fun onSendMessageClick(msg: String?)
    }

    interface AttachmentThumbnailsClickListener {
        fun onAttachmentThumbnailsClick(attachment: ChatContract.Attachment)
        fun onDelete(attachment: ChatContract.Attachment)
    }
}
