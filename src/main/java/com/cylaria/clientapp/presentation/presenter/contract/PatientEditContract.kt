/*
 * Defines the edit-patient screen's MVP contract: the presenter takes email, PIN-toggle and
 * change-password or change-phone input, and drives the View through showViewData, a save dialog
 * and the PIN fragments, each of which receives the ViewPojo. ViewPojo is the screen state, filled
 * from a Patient by its secondary constructor, and ArgPojo carries the patient id into the screen.
 * The two PinInputListener properties let the presenter receive results from the PIN create step
 * and the PIN confirm step separately.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.Gender
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData
import java.util.Date

interface PatientEditContract {
    interface View : MvpView {
        fun back()
        fun showViewData(viewData: ViewPojo)
        fun showSaveConfirmDialog(dialogViewData: ConfirmDialogViewData)
        fun showPinCreateFragment(viewData: ViewPojo)
        fun showPinConfirmFragment(viewData: ViewPojo)
        fun showChangePasswordView()
        fun showChangePhoneView()
    }

    interface Presenter : MvpPresenter<View> {
        fun onEmailChange(email: String)
        fun onPinActiveStateClick(isActive: Boolean)
        fun onChangePasswordClick()
        fun onChangePhoneClick()
        val createPinListener: PinInputContract.PinInputListener
        val confirmPinListener: PinInputContract.PinInputListener
    }

    /**
     * The no-arg constructor keeps the defaults: empty name and surname, MALE gender, not editable
     * and PIN off.
     */
    class ViewPojo() : BaseState {
        var avatarUri: String? = null
        var name: String = ""
        var surname: String = ""
        var dateBirth: Date? = null
        var gender: Gender = Gender.MALE
        var email: String? = null
        var representative: String? = null
        var pinIsActive: Boolean = false
        var createdPin: String? = null
        var isEditable: Boolean = false

        /**
         * Only Patient fields are copied; pinIsActive and createdPin keep their defaults. Example:
         * longName "Lee Ann Mary" gives surname "Lee" and name "Ann Mary " with a trailing space.
         */
        constructor(patient: Patient, isEditable: Boolean) : this() {
            avatarUri = patient.avatarPreviewPath
            // The first word is the surname, the remaining words form the name
            patient.longName.split(" ").forEachIndexed { index, s ->
                if (index == 0) surname = s
                else name += s + " "
            }
            dateBirth = patient.dateBirth
            gender = patient.gender
            email = patient.email
            representative = patient.representName
            this.isEditable = isEditable
        }

    }

    class ArgPojo : BaseArgument {
        var patientId: Int? = null
    }
}
