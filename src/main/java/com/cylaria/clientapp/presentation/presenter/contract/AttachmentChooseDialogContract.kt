/*
 * Defines a dialog contract. The presenter takes camera and gallery clicks and holds a listener,
 * set through setListener, that can be told of either choice or of cancellation.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface AttachmentChooseDialogContract {

    interface Presenter : MvpPresenter<View> {
        fun onCameraClick()
        fun onGalleryClick()
        fun setListener(listener: AttachmentChooseDialogListener)
    }

    interface View : MvpView

    interface AttachmentChooseDialogListener {
        fun onCancel()
        fun onCameraClick()
        fun onGalleryClick()
    }

}
