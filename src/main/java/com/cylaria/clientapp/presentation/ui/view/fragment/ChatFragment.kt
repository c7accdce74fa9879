package com.cylaria.clientapp.presentation.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.attach.AttachContract
import com.cylaria.clientapp.attach.AttachmentChooser
import com.cylaria.clientapp.data.context.FilePathsLocator
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.databinding.FragmentChatBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.base.OnBackInterceptListener
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import com.cylaria.clientapp.util.extensions.setIsVisible
import com.cylaria.clientapp.util.extensions.showAttachment
import com.cylaria.clientapp.util.extensions.getContentUri
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class ChatFragment : BaseMvpFragment(), ChatContract.View, OnBackInterceptListener {

    private val binding by viewBinding(FragmentChatBinding::bind)

    private lateinit var chatAdapter: ChatAdapter

    @Inject
    lateinit var presenter: ChatContract.Presenter

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var filePathsLocator: FilePathsLocator

    private var selectedMessagesCount = 0

    private var isAttachmentsClickable = false

    /**
     * A picked item is passed to the presenter as a new attachment. Cancelling does nothing.
     */
    private val attachmentChooser = AttachmentChooser(this, object : AttachContract.AttachChooseListener {
        override fun onAttach(item: AttachContract.ItemPojo) {
            presenter.showAttachment(
                ChatContract.AttachmentPojo(
                    item.id,
                    item.name,
                    item.uri,
                    item.size,
                    false
                )
            )
        }

        override fun onCancel() = Unit
    })

    companion object {
        const val TAG = "ChatFragment"
        fun getInstance() = ChatFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // Injection runs after setListeners, which is fine because the listeners only reach the
        // presenter when clicked. Everything below this line needs the injected fields.
        CylaRiaApplication.getInstance().appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)

        binding.messageInput.setInputMessageListener(this)
        binding.messageInput.setOnAttachmentClickListener(presenter)

        // Shows the progress indicator instead of the message list while loading
        chatAdapter = ChatAdapter(session.account.chatUserId) { loading ->
            if (!loading) {
                hideProgress()
            }
            binding.messageList.setIsVisible(!loading)
            binding.progressBar.setIsVisible(loading)
        }
        chatAdapter.setOnLoadMoreListener(presenter)
        chatAdapter.setChatListener(presenter)

        binding.messageList.setAdapter(chatAdapter)
        binding.messageList.setHasFixedSize(true)

        requireActivity().setTitle(R.string.chat)

        // Opening the chat resets the stored unread-message count to 0, and the drawer counters
        // are refreshed to match.
        NotifySettings(requireContext()).apply {
            notifyData = notifyData.also {
                it.messagesCount = 0
            }
        }
        (activity as AppActivity).updateCountsForDrawer()
        // Starts with the selection menu closed.
        presenter.onCloseMenuClick()
    }

    override fun onResume() {
        // Progress is shown on every resume. The adapter's loading callback hides it once loading
        // finishes.
        showProgress()
        super.onResume()
        (activity as BaseMvpActivity).addOnBackInterceptor(this)
        isAttachmentsClickable = true
    }

    override fun onPause() {
        super.onPause()
        (activity as BaseMvpActivity).removeOnBackInterceptor(this)
    }

    override fun onBackIntercepted(): Boolean {
        // While messages are selected, a back press closes the selection menu instead of
        // navigating. Returning true consumes the press.
        return if (selectedMessagesCount > 0) {
            presenter.onCloseMenuClick()
            (activity as AppActivity).shouldFreezeFragmentBackstack = true
            true
        } else false
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag(): String = TAG

    override fun showViewData(viewData: ChatContract.ViewDataPojo) {
        binding.run {
            selectedMessagesMenu.visibility = if (viewData.isSelectedMessagesMenuVisible) View.VISIBLE else View.GONE
            shareSelectedMessages.visibility = if (viewData.isShareVisible) View.VISIBLE else View.GONE
            if (viewData.isSelectedMessagesMenuVisible) {
                selectedMessagesCount.text = viewData.selectedMessagesCount.toString()
            }
            viewData.inputMessage?.let {
                messageInput.showMessage(it)
                messageInput.showAttachments(it.messageAttachments)
            }
        }
        // This is the fragment's counter, not the view of the same name that binding.run resolves
        // to above. onBackIntercepted reads it to decide whether a back press is consumed.
        selectedMessagesCount = viewData.selectedMessagesCount
    }

    override fun showOldMessage(messagePojo: ChatContract.MessagePojo) {
        // Older messages go to the end and new ones to the start, so the adapter holds the newest
        // message first.
        chatAdapter.addToEnd(listOf(messagePojo))
    }

    override fun clearMessages() {
        chatAdapter.clear()
    }

    override fun showNewMessage(message: ChatContract.MessagePojo) {
        chatAdapter.addToStart(message)
    }

    override fun refreshMessage(message: ChatContract.MessagePojo) {
        chatAdapter.update(message)
    }

    override fun refreshMessage(oldId: String, message: ChatContract.MessagePojo) {
        chatAdapter.update(oldId, message)
    }

    override fun openAttachment(uri: String) {
        showAttachment(uri)
    }

    override fun getLastMessage(): ChatContract.Message? = chatAdapter.getLastMessage()

    override fun getSelectedMessages(): Collection<ChatContract.Message> = chatAdapter.selectedMessages

    override fun unselectAllMessages() = chatAdapter.unselectAll()

    override fun share(text: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "name/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, resources.getString(R.string.share))
        startActivity(shareIntent)
    }

    override fun share(text: String, fileUris: Collection<String>) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "name/plain"
            // Stored file paths are turned into content URIs. The read-permission flag lets the
            // app picked in the chooser open them.
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                ArrayList(fileUris.map { getContentUri(Uri.parse(File(it).absolutePath)) })
            )
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val shareIntent = Intent.createChooser(intent, resources.getString(R.string.share))
        startActivity(shareIntent)
    }

    override fun showAlbumView(message: ChatContract.Message) {
        (activity as AppActivity).showChatAlbumFragment(message.id)
    }

    override fun hideKeyboard() {
        (activity as BaseActivity).hideKeyboard(binding.messageList)
    }

    override fun onCameraClick() {
        attachmentChooser.chooseAttachmentTo(filePathsLocator.getDownloadPath())
    }

    override fun onSendMessageClick(msg: String?) {
        // A null message is ignored.
        msg?.let {
            presenter.onSendMessage(it)
        }
    }

    private fun onShareSelectedMessages() {
        val messages = chatAdapter.selectedMessages
        // With nothing selected, nothing is shared.
        if (messages.isEmpty()) return
        presenter.onShareSelectedMessagesClick(messages.toMutableList())
    }

    private fun onCloseSelectedMessagesMenuClick() {
        presenter.onCloseMenuClick()
    }

    private fun onMessageListTouch(): Boolean {
        hideKeyboard()
        // Returning false leaves the touch unconsumed, so the list still scrolls after the
        // keyboard is hidden.
        return false
    }

    private fun setListeners() {
        binding.messageList.setOnTouchListener { _, _ -> onMessageListTouch() }

        binding.shareSelectedMessages.setOnClickListener {
            // The selection is read here before the menu is closed on the next line.
            onShareSelectedMessages()
            presenter.onCloseMenuClick()
        }

        binding.closeSelectedMessagesMenu.setOnClickListener { onCloseSelectedMessagesMenuClick() }
    }

}
