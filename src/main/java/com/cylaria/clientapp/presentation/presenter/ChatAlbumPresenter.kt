/*
 * Shows the attachments of one chat message as an album and opens whichever one is tapped. On
 * resume, the message id from the arguments is looked up in the repository. Its attachments are
 * wrapped as AttachmentPojo items in the retained viewData, which is then handed to the view. A
 * tapped preview item is first downloaded through the chat interactor while progress is shown, and
 * the downloaded file path is opened. Other items are opened straight from their uri, which
 * FileUtils turns into a uri and MIME type for the view.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.chat.data.model.Attachment
import com.cylaria.clientapp.data.model.ChatMessage
import com.cylaria.clientapp.data.repository.ChatMessageRepository
import com.cylaria.clientapp.domain.ChatInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract
import com.cylaria.utils.system.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ChatAlbumPresenter(
        commonInteractor: CommonInteractor,
        private val messageRepository: ChatMessageRepository,
        private val chatInteractor: ChatInteractor
) : BasePresenter<ChatAlbumContract.View>(commonInteractor),
        ChatAlbumContract.Presenter {

    /**
     * Kept across resumes, so a resume with null args reuses the id from an earlier one.
     */
    private var messageId: String? = null

    private var viewData: ChatAlbumContract.ViewPojo = ChatAlbumContract.ViewPojo()

    private var message: ChatMessage? = null

    override fun resume(view: ChatAlbumContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
        (args as ChatAlbumContract.ArgPojo?)?.let { messageId = it.messageId }
        // args must be a ChatAlbumContract.ArgPojo or null, because the cast above throws for any
        // other type. If no id was ever supplied, nothing is loaded and the view gets no data.
        messageId?.let {
            // No schedulers are set on this chain, so find and map run on whatever thread the
            // repository emits on. Each resume replaces the items list rather than appending to
            // it.
            compositeDisposable.add(messageRepository
                    .find(it)
                    .map { chatMessage ->
                        viewData.items = chatMessage.attachments.map { ChatAlbumContract.AttachmentPojo(it) }.toMutableList()
                        return@map chatMessage
                    }
                    .subscribe({ chatMessage ->
                        message = chatMessage
                        this.view?.showViewData(viewData)
                    }, this::processException))
        }
    }

    override fun onClick(item: ChatAlbumContract.AttachmentPojo) {
        // Preview items are downloaded first. Only name, uri and id are copied into the
        // Attachment, and only its id is passed to downloadAttachment.
        if (item.isPreview) {
            view?.showProgress()
            val attachment = Attachment().apply {
                fileName = item.name
                filePath = item.uri
                id = item.id
            }

            compositeDisposable.add(chatInteractor
                    .downloadAttachment(attachment.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ attachment ->
                        openAttachment(attachment.filePath)
                        view?.hideProgress()
                    }, this::processException))
        } else {
            // Non-preview items are opened directly, with their uri treated as a file path.
            openAttachment(item.uri)
        }

    }

    /**
     * Wraps the path in a File, asks FileUtils for its uri and MIME type, and passes both to the
     * view as non-null values.
     */
    private fun openAttachment(filePath: String) {
        val file = File(filePath)
        val uri = FileUtils.getUri(file)
        val mimeType = FileUtils.getMimeType(file)
        view?.openAttachment(uri!!, mimeType!!)
    }


    /**
     * Long clicks and whole-album clicks take no action in this presenter.
     */
    override fun onLongClick(item: ChatAlbumContract.AttachmentPojo) {
    }

    override fun onItemClick(viewData: ChatAlbumContract.ViewPojo) {
    }

    companion object {
        const val TAG = "ChatAlbumPresenter"
    }
}
