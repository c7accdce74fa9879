/*
 * Offers a choice between gallery and camera in an AlertDialog built from an inflated layout. On
 * construction the dialog injects its presenter and registers itself as the presenter's view. Each
 * button click is passed to the presenter and then dismisses the dialog. A listener set through
 * setListener is kept and also forwarded to the presenter, so setListener needs the presenter
 * already in place.
 */
package com.cylaria.clientapp.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.DialogAttachmentChooseBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpDialog

import javax.inject.Inject

class AttachmentChooseDialog : BaseMvpDialog(), AttachmentChooseDialogContract.View {

    companion object {
        const val TAG = "AttachmentChooseDialog"

        @JvmStatic
        fun newInstance() = AttachmentChooseDialog()
    }

    /**
     * Runs during construction: inject must fill presenterContract before the cast and setView, or
     * the lateinit access would throw.
     */
    init {
        CylaRiaApplication.instance.appComponent.inject(this)
        (presenterContract as BasePresenter<MvpView>).setView(this)
    }

    @Inject
    lateinit var presenterContract: AttachmentChooseDialogContract.Presenter

    override fun getPresenter(): MvpPresenter<*> {
        return presenterContract
    }

    private var container: ViewGroup? = null

    fun setListener(listener: AttachmentChooseDialogContract.AttachmentChooseDialogListener) {
        this.listener = listener
        presenterContract.setListener(listener)
    }

    private var listener: AttachmentChooseDialogContract.AttachmentChooseDialogListener? = null
    private lateinit var binding: DialogAttachmentChooseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so onCreateDialog can pass it as the layout parent. With attachToRoot false, it
        // only supplies layout parameters.
        this.container = container
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
        binding = DialogAttachmentChooseBinding
            .inflate(requireActivity().layoutInflater, container, false)
        binding.galleryItem.setOnClickListener { onGalleryClick() }
        binding.cameraItem.setOnClickListener { onCameraClick() }
        builder.setView(binding.root).setTitle(R.string.choose_action)
        return builder.create()
    }

    private fun onGalleryClick() {
        presenterContract.onGalleryClick()
        dismiss()
    }

    private fun onCameraClick() {
        presenterContract.onCameraClick()
        dismiss()
    }

    //region Presenter

    fun setPresenter(presenter: AttachmentChooseDialogContract.Presenter) {
        // Replaces the injected presenter. setView was called in init only on the injected
        // presenter, and setListener calls made earlier are not repeated on this one.
        this.presenterContract = presenter
    }

    //endregion Presenter
}
