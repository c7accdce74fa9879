/*
 * Defines the attachment album contract for one chat message. The presenter takes plain and
 * advanced clicks on AttachmentPojo rows. The view lists them and opens one by URI and MIME type,
 * while ArgPojo and ARG_MESSAGE_ID carry the message id into the screen.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import android.net.Uri
import com.cylaria.clientapp.data.model.ChatAttachment
import com.cylaria.clientapp.presentation.listener.OnAdvancedClickListener
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface ChatAlbumContract {

    interface Presenter : MvpPresenter<View>, OnAdvancedClickListener<AttachmentPojo> { // NOSONAR
        fun onItemClick(viewData: ViewPojo)
    }

    interface View : MvpView { // NOSONAR
        fun openAttachment(uri: Uri, mimeType: String)
        fun showViewData(viewData: ViewPojo)
    }

    class ViewPojo {
        var items: MutableList<AttachmentPojo> = mutableListOf()
    }

    class ArgPojo : BaseArgument {
        var messageId: String? = null
    }

    /**
     * Copies the file name, path, id and preview flag from a ChatAttachment at construction; uri
     * holds the file path as a plain string.
     */
    class AttachmentPojo(attachment: ChatAttachment) {
        var name: String = attachment.fileName // NOSONAR
        var uri: String = attachment.filePath // NOSONAR
        var id: String = attachment.id // NOSONAR
        var isPreview: Boolean = attachment.isPreview
    }

    companion object {
        const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
    }
}
