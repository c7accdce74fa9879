/*
 * Shows attached files in a two-column grid, with add and save buttons and a placeholder when the
 * list is empty, and keeps that list as its own state. Host calls made through AttachView either
 * store a flag or change the list, and each change goes through updateAdapter or updateViewState.
 * Views are written only after onViewCreated marks the view as ready, so calls made earlier are
 * stored and applied then. New files come from AttachmentChooser, and deletions pass through a
 * confirmation dialog. Both are reported to the AttachListener together with the current list.
 */
package com.cylaria.clientapp.attach

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.FilePathsLocator
import com.cylaria.clientapp.databinding.FragmentAttachBinding
import com.cylaria.clientapp.presentation.ui.holder.DeleteAttachmentDialogFragment
import com.cylaria.clientapp.util.extensions.getAppComponent
import com.cylaria.clientapp.util.extensions.showAttachment
import javax.inject.Inject

/**
 * Fragment для отображения части view с прикрепленными файлами
 */

class AttachFragment : Fragment(R.layout.fragment_attach), AttachContract.AttachView {

    private val binding: FragmentAttachBinding by viewBinding(FragmentAttachBinding::bind)

    /**
     * Injected only in onViewCreated, so it can be read only after that point, as the add button's
     * click handler does.
     */
    @Inject
    lateinit var filePathsLocator: FilePathsLocator

    /**
     * This same list object is handed to listener callbacks, so they see any later changes to it.
     */
    private val attachments: MutableList<AttachmentsAdapter.ItemPojo> = mutableListOf()

    private var buttonsAvailable: Boolean = true
    private var addButtonVisible: Boolean = true
    private var saveButtonVisible: Boolean = true

    private var placeholderVisible: Boolean = true
    /**
     * True only between onViewCreated and onDestroyView, while binding can be used; outside that
     * window updateViewState writes nothing.
     */
    private var isInit: Boolean = false
    /**
     * A click clears this flag, so quick repeated taps open only one viewer; onResume sets it
     * again.
     */
    private var isAttachmentsClickable = false

    private var attachListener: AttachContract.AttachListener? = null

    override fun setButtonsAvailability(available: Boolean) {
        buttonsAvailable = available
        updateViewState()
    }

    override fun setAddButtonVisibility(visible: Boolean) {
        addButtonVisible = visible
        updateViewState()
    }

    override fun setDeleteButtonVisibility(visible: Boolean) {
        // Goes straight to the adapter rather than to a stored flag, so it also works before the
        // view exists.
        adapter.canBeDeleted = visible
        updateViewState()
    }

    override fun setSaveButtonVisibility(visible: Boolean) {
        saveButtonVisible = visible
        updateViewState()
    }

    override fun addData(newAttachment: AttachmentsAdapter.ItemPojo) {
        attachments.add(newAttachment)
        updateAdapter()
    }

    override fun addData(newAttachments: List<AttachmentsAdapter.ItemPojo>) {
        attachments.addAll(newAttachments)
        updateAdapter()
    }

    override fun setData(attachments: List<AttachmentsAdapter.ItemPojo>) {
        this.attachments.clear()
        this.attachments.addAll(attachments)
        updateAdapter()
    }

    fun deleteAttachment(attachment: AttachmentsAdapter.ItemPojo) {
        // Matches by equality; for AttachContract.ItemPojo this compares every field, including
        // id.
        attachments.remove(attachment)
        attachListener?.onDelete(attachments)
        updateAdapter()
    }

    private fun updateAdapter() {
        // For example, deleting the only item leaves the list empty, so the placeholder becomes
        // visible.
        placeholderVisible = attachments.isEmpty()
        adapter.setData(attachments)
        updateViewState()
    }

    override fun setAttachListener(listener: AttachContract.AttachListener) {
        this.attachListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so that the updates below apply the flags that were stored before the view
        // existed.
        isInit = true
        getAppComponent().inject(this)

        binding.save.setOnClickListener { attachListener?.onSaveClick(attachments) }
        binding.addAttachment.setOnClickListener {
            attachmentChooser.chooseAttachmentTo(filePathsLocator.getDownloadPath())
        }
        binding.attachments.adapter = adapter
        binding.attachments.layoutManager = GridLayoutManager(context, ATTACHMENTS_SPAN_COUNT)
        updateViewState()
        // updateAdapter also refreshes the placeholder from the current list and calls
        // updateViewState again.
        updateAdapter()
    }

    /**
     * Обработчик клика по прикрепленному файлу
     */
    private val adapter = AttachmentsAdapter(object : AttachmentViewHolder.AttachmentClickListener {
        override fun onClick(item: AttachmentsAdapter.ItemPojo) {
            if (isAttachmentsClickable) {
                isAttachmentsClickable = false
                this@AttachFragment.showAttachment(item.uri)
            }
        }

        override fun onDelete(item: AttachmentsAdapter.ItemPojo) {
            val deleteAttachmentDialogFragment =
                DeleteAttachmentDialogFragment({ deleteAttachment(item) }, {})
            deleteAttachmentDialogFragment.show(
                childFragmentManager,
                "DeleteAttachmentDialogFragment"
            )
        }
    })

    /**
     * Работа по выбору файла
     */
    private val attachmentChooser = AttachmentChooser(this,
        object : AttachContract.AttachChooseListener {
            override fun onAttach(item: AttachContract.ItemPojo) {
                attachments.add(item)
                updateAdapter()
                // The grid is refreshed before the listener receives the list with the new item.
                attachListener?.onAttach(attachments)
            }

            override fun onCancel() {}
        })

    override fun onResume() {
        super.onResume()
        isAttachmentsClickable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInit = false
    }

    private fun updateViewState() {
        if (isInit) {
            with(binding) {
                addAttachment.isClickable = buttonsAvailable
                addAttachment.visibility = if (addButtonVisible) View.VISIBLE else View.GONE
                save.isClickable = buttonsAvailable
                save.visibility = if (saveButtonVisible) View.VISIBLE else View.GONE
                placeholder.visibility = if (placeholderVisible) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * Кол-во отображаемых прикрепленных файлов в ряд
         */
        private const val ATTACHMENTS_SPAN_COUNT = 2
        /**
         * Public so callers can look up this fragment by tag.
         */
        const val TAG = "AttachFragment"
    }
}
