/*
 * Edits the account details of a patient. onViewCreated injects dependencies, attaches the
 * fragment to the presenter and routes several events to the presenter: the PIN switch click, the
 * change-phone and change-password clicks, and the email field losing focus. The presenter fills
 * the fields through showViewData and drives the PIN setup in two steps. showPinCreateFragment
 * opens the PIN input first, then showPinConfirmFragment opens it again, each through AppActivity
 * with a listener owned by the presenter. Navigation, the confirm dialog and back all go through
 * the host activity.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Gender
import com.cylaria.clientapp.databinding.FragmentPatientEditBinding
import com.cylaria.clientapp.domain.PatientInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.PatientEditContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import com.cylaria.utils.DateHelper
import java.util.Date
import javax.inject.Inject

class PatientEditFragment : BaseMvpFragment(),
    PatientEditContract.View {
    private val binding by viewBinding(
        FragmentPatientEditBinding::bind
    )

    //region Fields
    @Inject
    lateinit var patientInteractor: PatientInteractor

    @Inject
    lateinit var presenter: PatientEditContract.Presenter
    //endregion

    //region Public methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_patient_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inject dependencies
        CylaRiaApplication.instance
            .appComponent.inject(this)

        // Initialize
        (presenter as BasePresenter<MvpView>).setView(this)
        // The switch's isChecked is read at click time and passed on. showViewData later
        // overwrites it from pinIsActive, so the presenter's data decides the state that stays on
        // screen.
        binding.pinCodeActive.setOnClickListener { v: View? -> onPinCodeActiveClick() }
        binding.changePhone.setOnClickListener { v: View? -> onChangePhoneClick() }
        binding.changePassword.setOnClickListener { v: View? -> onChangePasswordClick() }
        // The email is reported only when the field loses focus, not on each keystroke. Text typed
        // while the field still has focus is not sent until focus moves away.
        binding.email.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    presenter.onEmailChange(
                        binding.email.text.toString()
                    )
                }
            }
        requireActivity().setTitle(R.string.edit_account)
    }
    //endregion

    //region Interfaces
    //region MvpFragment
    override fun getPresenter(): MvpPresenter<*> {
        return presenter
    }
    //endregion

    //region PatientEditContract.View
    override fun showViewData(viewData: PatientEditContract.ViewPojo) {
        // Glide runs only for a non-null avatarUri. Otherwise logo keeps whatever image it already
        // shows.
        if (viewData.avatarUri != null) Glide.with(requireContext())
            .load(viewData.avatarUri)
            .fitCenter()
            .into(binding.logo)
        binding.surname.setText(viewData.surname)
        binding.name.setText(viewData.name)
        // A null dateBirth is displayed as the current date rather than left blank.
        binding.dateBirth.text =
            DateHelper.getDateString(viewData.dateBirth ?: Date())
        // Any gender other than FEMALE, null included, shows the male string.
        binding.sex.text = if (viewData.gender == Gender.FEMALE)
            resources.getString(R.string.famale)
        else
            resources.getString(R.string.male)
        binding.email.setText(viewData.email)
        binding.representative.setText(viewData.representative)
        binding.pinCodeActive.isChecked = viewData.pinIsActive
        // isEditable enables or disables only the email field. The other text fields stay as they
        // are.
        binding.email.isEnabled = viewData.isEditable
        if (viewData.pinIsActive)
            binding.pinCodeActiveTitle.setText(R.string.pin_code_is_active)
        else
            binding.pinCodeActiveTitle.setText(R.string.pin_code_is_not_active)
    }

    override fun showChangePhoneView() {
        (activity as AppActivity).showChangePhoneFragment()
    }

    override fun showChangePasswordView() {
        (activity as AppActivity).showChangePasswordFragment()
    }

    /**
     * This is the first PIN step. No correctPassword is set, the right button has empty text and
     * the left button cancels. The entered PIN comes back through presenter.createPinListener.
     */
    override fun showPinCreateFragment(viewData: PatientEditContract.ViewPojo) {
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.CREATE
        data.title = resources.getString(R.string.title_input_pin)
        // Both the create and confirm steps use PinInputFragment.PIN_LENGTH, so the two inputs
        // always ask for the same number of digits.
        data.passwordLength = PinInputFragment.PIN_LENGTH
        data.rightButtonVisible = true
        data.rightButtonText = ""
        data.leftButtonVisible = true
        data.leftButtonText = resources.getString(R.string.cancel)
        (activity as AppActivity).showPinInputFragment(
            data, presenter.createPinListener
        )
    }

    override fun showPinConfirmFragment(viewData: PatientEditContract.ViewPojo) {
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.CONFIRM
        data.title = resources.getString(R.string.title_confirm_pin)
        data.passwordLength = PinInputFragment.PIN_LENGTH
        // The confirm step carries the PIN entered in the create step as correctPassword, so the
        // second entry can be compared with it. Its right button reads back instead of being
        // blank.
        data.correctPassword = viewData.createdPin
        data.rightButtonVisible = true
        data.rightButtonText = resources.getString(R.string.back)
        data.leftButtonVisible = true
        data.leftButtonText = resources.getString(R.string.cancel)
        (activity as AppActivity).showPinInputFragment(
            data, presenter.confirmPinListener
        )
    }

    /**
     * The dialog data is built by the caller and shown unchanged by AppActivity.
     */
    override fun showSaveConfirmDialog(dialogViewData: ConfirmDialogViewData) {
        (activity as AppActivity).showConfirmDialog(dialogViewData)
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Leaving the screen goes through the activity's back handling, so it acts the same as the
     * system back button.
     */
    override fun back() {
        requireActivity().onBackPressed()
    }
    //endregion
    //endregion

    //region Private methods
    //region Events
    private fun onPinCodeActiveClick() {
        presenter.onPinActiveStateClick(binding.pinCodeActive.isChecked)
    }

    private fun onChangePhoneClick() {
        presenter.onChangePhoneClick()
    }

    private fun onChangePasswordClick() {
        presenter.onChangePasswordClick()
    }
    //endregion
    //endregion

    companion object {
        const val TAG: String = "PatientEditFragment"

        /**
         * ArgPojo is wrapped into the arguments Bundle, so patientId is kept when the system
         * recreates the fragment.
         */
        fun newInstance(patientId: Int): PatientEditFragment {
            val fragment = PatientEditFragment()
            val pojo = PatientEditContract.ArgPojo()
            pojo.patientId = patientId
            fragment.setArguments(pojo)
            return fragment
        }
    }
}
