/*
 * Defines the contract between the attachment fragment, the code that hosts it and the file
 * chooser. A host drives the view through AttachView and registers an AttachListener to hear about
 * deletions, additions and save clicks. The chooser is started through AttachmentChooser and
 * reports the picked file back through AttachChooseListener as an ItemPojo. Unless an id is given,
 * each ItemPojo gets a random UUID, so two items with the same uri still differ under data-class
 * equality.
 */
package com.cylaria.clientapp.attach

import java.io.File
import java.io.Serializable
import java.util.UUID

interface AttachContract {
    /**
     * Callback для взаимодействия с AttachFragment
     */
    interface AttachListener {
        /**
         * The fragment passes its own mutable list, already without the removed item, so the
         * receiver also sees later changes to it.
         */
        fun onDelete(attachments: List<AttachmentsAdapter.ItemPojo>)
        fun onAttach(attachments: List<AttachmentsAdapter.ItemPojo>)
        fun onSaveClick(attachments: List<AttachmentsAdapter.ItemPojo>)
    }

    /**
     * Данные для view прикрепленного файла
     */
    data class ItemPojo(override var uri: String,
                        override val webUid: String = "",
                        override var name: String = "",
                        override var size: Int = 0,
                        override val id: String = UUID.randomUUID().toString()) :
        AttachmentsAdapter.ItemPojo, Serializable {
        companion object {
            /**
             * A const val in a companion compiles to a static field of ItemPojo, which pins the
             * version of its serialized form.
             */
            const val serialVersionUID = 1L
        }
    }

    /**
     * Для запуска работы по выбору файла
     */
    interface AttachmentChooser {
        /**
         * The fragment passes the download directory from FilePathsLocator.
         */
        fun chooseAttachmentTo (fileTempDirectory: File)
    }

    /**
     * Для callback открываемому фрагменту выбора файла
     */
    interface AttachChooseListener {
        fun onAttach (item: ItemPojo)
        fun onCancel ()
    }

    /**
     * Для взаимодействия с view Attach'а
     */
    interface AttachView {
        fun setButtonsAvailability(available: Boolean)
        fun setSaveButtonVisibility(visible: Boolean)
        fun setAddButtonVisibility(visible: Boolean)
        fun setDeleteButtonVisibility(visible: Boolean)
        fun addData(newAttachment: AttachmentsAdapter.ItemPojo)
        fun addData(newAttachments: List<AttachmentsAdapter.ItemPojo>)
        fun setData(attachments: List<AttachmentsAdapter.ItemPojo>)
        fun setAttachListener(listener: AttachListener)
    }

    companion object {
        const val CAMERA_MEDIA_TITLE = "New Picture"
        const val CAMERA_MEDIA_DESCRIPTION = "From your Camera"
    }
}
