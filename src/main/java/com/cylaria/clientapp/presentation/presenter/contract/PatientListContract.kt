/*
 * Defines the patient-list screen's MVP contract: the presenter also serves as the list adapter's
 * listener, and the View shows a ViewPojo whose flat items list mixes header rows and patient
 * rows. showPatientEditView is given only a patient id.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.adapter.PatientListAdapter
import com.cylaria.clientapp.presentation.ui.base.MvpView

interface PatientListContract {

    interface Presenter : MvpPresenter<View>, PatientListAdapter.PatientListListener

    interface View : MvpView {
        fun showViewData(viewData: ViewPojo)
        fun showPatientEditView(patientId: Int)
        fun setVisibilityFinanceMenuItem()
    }

    class ViewPojo {
        var items: List<ItemPojo> = emptyList()
    }

    /**
     * Marker with no members, so headers and patients can share one list; consumers tell them
     * apart by concrete type.
     */
    interface ItemPojo

    class ItemPatientPojo() : ItemPojo, BaseState {
        var name: String = ""
        var surname: String = ""
        var avatarUri: String = ""
        var patientId: Int = 0
        var isActive: Boolean = false

        /**
         * Splits longName the same way as the edit screen: "Lee Ann" gives surname "Lee" and name
         * "Ann ".
         */
        constructor(patient: Patient, isActive: Boolean) : this() {
            patientId = patient.id
            // The first word is the surname, the remaining words form the name
            patient.longName.split(" ").forEachIndexed { index, s ->
                if (index == 0) surname = s
                else name += s + " "
            }
            avatarUri = patient.avatarPreviewPath
            this.isActive = isActive
        }
    }

    class ItemHeaderPojo() : ItemPojo {
        var header: String? = null

        constructor(header: String) : this() {
            this.header = header
        }
    }
}
