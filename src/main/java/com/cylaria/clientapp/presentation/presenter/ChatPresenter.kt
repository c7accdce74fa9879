/*
 * Drives the chat screen. On resume it subscribes to the chat interactor's streams for new
 * messages, changed messages, loaded attachments, chat events and last-known-id changes. Each of
 * these runs on the io scheduler and delivers on the Android main thread, and then the history is
 * cleared and reloaded. Outgoing text and attachments collect in viewData.inputMessage, which
 * sendMessage shows at once and replaces with a fresh draft before building the ChatMessage for
 * the interactor. Selection lives in the MessagePojo flag and viewData.selectedMessagesCount, kept
 * in step by selectMessage, and stop disposes every named subscription plus the shared
 * compositeDisposable.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.chat.data.domain.MessageInteractor
import com.cylaria.chat.data.domain.RestInteractor
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.model.ChatAttachment
import com.cylaria.clientapp.data.model.ChatChannel
import com.cylaria.clientapp.data.model.ChatMessage
import com.cylaria.clientapp.data.model.ChatUser
import com.cylaria.clientapp.domain.ChatInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract
import com.cylaria.utils.LogHelper
import com.cylaria.utils.exception.NotOnlineException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

/**
 * session.account must already be available at construction, because the init block builds the
 * first draft from its chatUserId.
 */
class ChatPresenter(commonInteractor: CommonInteractor,
                    private val session: Session,
                    private val chatInteractor: ChatInteractor)
    : BasePresenter<ChatContract.View>(commonInteractor), ChatContract.Presenter {

    companion object {
        const val TAG = "ChatPresenter"
        /**
         * Used as the text when a message has attachments but no typed text; the multi-message
         * share filters it back out so shared text omits it.
         */
        private const val EMPTY_TEXT_FOR_ATTACHMENT = "Вложение"
    }

    /**
     * The single state object handed to the view through showViewData: the draft message, the
     * selected-message count and the selection menu flag.
     */
    private val viewData: ChatContract.ViewDataPojo

    /**
     * Held in separate fields rather than compositeDisposable so stop can dispose each one; each
     * resume assigns them again.
     */
    private var newMessageObsDisposable: Disposable? = null
    private var changeMessageObsDisposable: Disposable? = null
    private var attachmentLoadingObsDisposable: Disposable? = null
    private var attachmentClickObsDisposable: Disposable? = null
    private var changeLastKnowMessageId: Disposable? = null
    private var loadMessagesDisposable: Disposable? = null

    init {
        this.viewData = ChatContract.ViewDataPojo()
        // The draft must exist before onSendMessage, showAttachment or onDelete run, since all of
        // them read it.
        viewData.inputMessage = createMessage()
    }

    override fun resume(view: ChatContract.View,
                        args: BaseArgument?,
                        state: BaseState?) {
        super.resume(view, args, state)
        LogHelper.d(TAG, "start")

        // Subscriptions below use the presenter's current view, not the resumed one
        newMessageObsDisposable = chatInteractor.newMessageObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogHelper.d(TAG, "show new messages - ${it.id}")
                    this.view?.showNewMessage(ChatContract.MessagePojo(it))
                }, this::processException)

        // SENT passes the requestGUID alongside the message so the view can find the entry to
        // replace; DELIVERED and READED refresh by the message alone.
        changeMessageObsDisposable = chatInteractor.changeMessageObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ changeMessageInfo ->
                    when (changeMessageInfo.type) {
                        MessageInteractor.ChangeMessageType.SENT -> {
                            this.view?.refreshMessage(changeMessageInfo.requestGUID,
                                    ChatContract.MessagePojo(changeMessageInfo.message))
                        }
                        MessageInteractor.ChangeMessageType.DELIVERED,
                        MessageInteractor.ChangeMessageType.READED -> {
                            this.view?.refreshMessage(ChatContract.MessagePojo(changeMessageInfo.message))
                        }
                    }

                }, this::processException)

        // Only LOADED events whose attachment still links to a message refresh the view; every
        // other change type is ignored.
        attachmentLoadingObsDisposable = chatInteractor.attachmentLoadedObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ changeAttachmentInfo ->
                    when (changeAttachmentInfo.type) {
                        RestInteractor.ChangeAttachmentType.LOADED -> {
                            if (changeAttachmentInfo.attachment.message != null) {
                                this.view?.refreshMessage(ChatContract.MessagePojo(
                                        changeAttachmentInfo.attachment.message))
                            }
                        }
                        else -> Unit
                    }
                }, this::processException)

        // A NEW_UNDELIVERED_MESSAGES event clears the list and reloads from the start; other
        // events are ignored.
        compositeDisposable.add(
                chatInteractor.chatEventObserver
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ chatEvent ->
                            if (chatEvent == ChatInteractor.ChatEvent.NEW_UNDELIVERED_MESSAGES) {
                                reloadMessages()
                            }
                        }, this::processException))

        // Any emission only hides the progress indicator; the emitted value is not read.
        changeLastKnowMessageId = chatInteractor.changeLastKnowMessageId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideProgress()
                }, this::processException)

        // The list is cleared and reloaded first, then the draft and menu state are rendered.
        reloadMessages()
        view.showViewData(viewData)
    }

    /**
     * Rejected only when both the text and the attachments are empty; for example, empty text with
     * one attachment is sent with EMPTY_TEXT_FOR_ATTACHMENT as its text.
     */
    override fun onSendMessage(msg: String) {
        val inputMessage = viewData.inputMessage!!
        if (msg.isEmpty() && inputMessage.messageAttachments.isEmpty()) {
            view?.showToastMessage("Напишите текст или прикрепите файл")
        } else {
            val newMessage = if (msg.isEmpty()) EMPTY_TEXT_FOR_ATTACHMENT else msg
            sendMessage(newMessage, inputMessage)
        }
    }

    /**
     * After clearing, loadMore anchors its fetch on whatever the view's getLastMessage returns for
     * the emptied list.
     */
    private fun reloadMessages() {
        view?.clearMessages()
        loadMoreMessages(0, 0)
    }

    private fun sendMessage(msg: String, inputMessage: ChatContract.MessagePojo) {
        // The draft is replaced first, so further input goes to a new MessagePojo while this one
        // is sent.
        viewData.inputMessage = createMessage()

        inputMessage.text = msg

        // Shown locally before the interactor call; later status changes arrive through
        // changeMessageObserver.
        view?.showNewMessage(inputMessage)
        view?.showViewData(viewData)

        // Channel and author carry only their ids, taken from session.account.
        val channel = ChatChannel()
        channel.setId(session.account.channelId)

        val chatUser = ChatUser()
        chatUser.setId(session.account.chatUserId)

        val message = ChatMessage()
        // Reusing the draft's id lets the locally shown entry and the sent ChatMessage share an
        // id.
        message.setId(inputMessage.id)
        message.text = inputMessage.text
        message.author = chatUser
        message.channel = channel

        for (attachmentToLoad in inputMessage.messageAttachments) {
            val chatAttachment = ChatAttachment()
            chatAttachment.setId(attachmentToLoad.id)
            chatAttachment.filePath = attachmentToLoad.uri
            // Name and size are filled only when a path exists; File.length gives 0 for a path
            // that does not exist.
            if (attachmentToLoad.uri != null) {
                val file = File(attachmentToLoad.uri)
                chatAttachment.fileName = file.name
                chatAttachment.fileSize = file.length().toInt()
            }
            chatAttachment.isUploaded = false
            chatAttachment.isPreview = false
            // Each attachment is linked back to its owning message and marked as neither uploaded
            // nor a preview.
            chatAttachment.message = message
            message.attachments.add(chatAttachment)
        }

        // The success callback does nothing; in this class, view updates for the message come only
        // from the streams subscribed in resume.
        compositeDisposable.add(chatInteractor.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, this::processException))
    }

    override fun stop() {
        newMessageObsDisposable?.dispose()
        changeMessageObsDisposable?.dispose()
        attachmentLoadingObsDisposable?.dispose()
        attachmentClickObsDisposable?.dispose()
        changeLastKnowMessageId?.dispose()
        loadMessagesDisposable?.dispose()

        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.stop()
    }

    override fun getState(): BaseState? {
        return super.getState()
    }

    /**
     * Appends a picked attachment to the draft and redraws; onDelete removes it again.
     */
    override fun showAttachment(attachment: ChatContract.AttachmentPojo) {
        viewData.inputMessage.messageAttachments.add(attachment)
        view?.showViewData(viewData)
    }

    override fun onCloseMenuClick() {
        view?.unselectAllMessages()
        // The count is set straight to 0 to match unselectAllMessages instead of being decremented
        // per message.
        viewData.selectedMessagesCount = 0
        view?.showViewData(viewData)
    }

    override fun onShareSelectedMessagesClick(message: ChatContract.Message) {
        // Attachments without a uri are dropped; if none remain, the two-argument share is still
        // called with an empty list.
        if (message.attachments.isNotEmpty()) {
            val attachments = message.attachments.mapNotNull {
                it.uri
            }.toMutableList()
            view?.share(message.text ?: "", attachments)
        } else {
            view?.share(message.text ?: "")
        }
    }

    /**
     * Gathers the attachments of all selected messages, downloads them one after another, then
     * shares the joined text together with the downloaded paths.
     */
    override fun onShareSelectedMessagesClick(message: MutableList<ChatContract.Message>) {
        val attachments = mutableListOf<ChatContract.Attachment>()
        message.forEach {
            attachments.addAll(it.attachments)
        }

        // Null texts and EMPTY_TEXT_FOR_ATTACHMENT are dropped; for example, "hi",
        // EMPTY_TEXT_FOR_ATTACHMENT and "yo" become "hi" and "yo" on separate lines.
        val text = message.mapNotNull { it.text }.filter { it != EMPTY_TEXT_FOR_ATTACHMENT }
                .joinToString(System.lineSeparator())

        view?.showProgress()

        compositeDisposable.add(
                Single.concat(attachments.map { attachment ->
                    chatInteractor.downloadAttachment(attachment.id)
                }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ attachments ->
                    val paths = attachments.map { it.filePath }
                    // Paths is empty exactly when no selected message had attachments, so only the
                    // text is shared.
                    if (paths.isEmpty()) {
                        view?.share(text)
                    } else {
                        view?.share(text, paths)
                    }
                    view?.hideProgress()
                }, this::processException))
    }

    override fun loadMoreMessages(page: Int, totalItemsCount: Int) {
        loadMore()
    }


    override fun onRefresh() {

    }

    override fun processException(e: Throwable) {
        // NotOnlineException is swallowed without any feedback; every other error goes to the base
        // handling.
        if (e is NotOnlineException) {
            return
        } else {
            super.processException(e)
        }
    }

    override fun onMessageClick(message: ChatContract.Message) {
        view?.hideKeyboard()
        // Date headers can be neither selected nor opened.
        if (message.type == ChatContract.MessageType.DATE_HEADER) {
            return
        }

        // While the selection menu is shown, a click toggles selection; otherwise only album
        // messages open.
        if (viewData.isSelectedMessagesMenuVisible) {
            selectMessage(message as ChatContract.MessagePojo)
        } else {
            if (message.type == ChatContract.MessageType.ALBUM) {
                view?.showAlbumView(message)
            }
        }
    }

    override fun onMessageLongClick(message: ChatContract.Message) {
        // A long click starts or toggles selection, but only for MessagePojo instances.
        if (message !is ChatContract.MessagePojo) {
            return
        }

        selectMessage(message)
    }

    override fun onAttachmentThumbnailsClick(attachment: ChatContract.Attachment) {
        if (attachment.uri != null) {
            view?.openAttachment(attachment.uri!!)
        }
    }

    override fun onDelete(attachment: ChatContract.Attachment) {
        viewData.inputMessage.messageAttachments.remove(attachment)
        view?.showViewData(viewData)
    }

    override fun onShowMessage(message: ChatContract.Message) {
        // Called when a message becomes visible; it is marked read only if it is not a date
        // header, not already READED, and has an author id that differs from the current user.
        if (message.type == ChatContract.MessageType.DATE_HEADER) {
            return
        }

        if (message.status == ChatContract.MessageStatus.READED) {
            return
        }

        if (message.user?.id != null && message.user?.id != session.account.chatUserId) {
            // There is no observeOn because the success callback is empty.
            compositeDisposable.add(
                    chatInteractor.markMessageAsRead(message.id)
                            .subscribeOn(Schedulers.io())
                            .subscribe({

                            }, this::processException))
        }
    }

    override fun onAttachmentClick(message: ChatContract.Message,
                                   attachment: ChatContract.Attachment) {
        if (viewData.isSelectedMessagesMenuVisible) {
            selectMessage(message as ChatContract.MessagePojo)
            return
        }

        // The local file is opened only if it exists and is not a preview; otherwise the full
        // attachment is downloaded and its returned path opened.
        if (attachment.uri != null
                && File(attachment.uri).exists()
                && !attachment.isPreview) {
            view?.openAttachment(attachment.uri!!)
        } else {
            view?.showProgress()
            compositeDisposable.add(chatInteractor.downloadAttachment(attachment.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.openAttachment(it.filePath!!)
                        view?.hideProgress()
                    }, this::processException))
        }
    }

    override fun onAttachmentLongClick(message: ChatContract.Message,
                                       attachment: ChatContract.Attachment) {
        view?.showToastMessage(attachment.name)
    }

    /**
     * select toggles the flag and the count moves one step in the matching direction; for example,
     * selecting two messages and deselecting one leaves 1.
     */
    private fun selectMessage(message: ChatContract.MessagePojo) {
        message.select()
        if (message.isSelected) {
            viewData.selectedMessagesCount += 1
        } else {
            viewData.selectedMessagesCount -= 1
        }
        view?.refreshMessage(message)

        view?.showViewData(viewData)
    }

    private fun loadMore() {
        val lastMessage = view?.getLastMessage()

        // Any load already in flight is disposed first, so only the latest request delivers
        // messages, paging back from the last message's tag.
        loadMessagesDisposable?.dispose()
        loadMessagesDisposable = chatInteractor.getPrevious(lastMessage?.tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    view?.showOldMessage(ChatContract.MessagePojo(message))
                    view?.hideProgress()
                }, this::processException)
    }

    private fun createMessage(): ChatContract.MessagePojo {
        // Builds a fresh draft authored by the current chat user and stamped with the current
        // time; the id and the last argument are null.
        return ChatContract.MessagePojo(null, session.account.chatUserId, Date(), null)
    }
}
