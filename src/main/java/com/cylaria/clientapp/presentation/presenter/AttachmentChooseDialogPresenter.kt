/*
 * Presenter for the attachment source dialog that relays the camera and gallery choices to a
 * listener set by the caller.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract

class AttachmentChooseDialogPresenter(commonInteractor: CommonInteractor) : BasePresenter<AttachmentChooseDialogContract.View>(commonInteractor), AttachmentChooseDialogContract.Presenter {

    companion object {
        const val TAG: String = "AttachmentChooseDialogPresenter"
    }

    /**
     * Stays null until setListener is called; until then both clicks do nothing.
     */
    private var listener: AttachmentChooseDialogContract.AttachmentChooseDialogListener? = null

    override fun onCameraClick() {
        listener?.onCameraClick()
    }

    override fun onGalleryClick() {
        listener?.onGalleryClick()
    }

    override fun setListener(listener: AttachmentChooseDialogContract.AttachmentChooseDialogListener) {
        this.listener = listener
    }
}
