/*
 * Runs the phone-login screen as the passive view of LoginPresenter: button clicks go to the
 * presenter, and the presenter calls back into the show* methods to open SMS-code, PIN and
 * birth-date input. Screen changes go through the host AuthActivity, and each PIN or SMS screen
 * reports to a listener that the presenter owns. A single LoginPOJO holds vendor, version, phone
 * number and birth date. The presenter reads it through the data property, which refreshes the
 * phone number on each read. Injection happens in onViewCreated, so the injected fields are usable
 * only after the view exists.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.databinding.FragmentLoginBinding
import com.cylaria.clientapp.domain.AuthInteractor
import com.cylaria.clientapp.presentation.presenter.LoginPresenter
import com.cylaria.clientapp.presentation.presenter.contract.LoginContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.dialog.DatePickerListener
import com.cylaria.clientapp.presentation.ui.dialog.DatePickerViewData
import com.cylaria.clientapp.presentation.ui.view.activity.AuthActivity
import com.cylaria.clientapp.presentation.ui.view.fragment.dialog.SetDateFragment
import com.cylaria.utils.LogHelper
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter

class LoginFragment : BaseMvpFragment(), LoginContract.View {

    @Inject
    lateinit var presenter: LoginPresenter
    @Inject
    lateinit var appSettings: AppSettings
    @Inject
    lateinit var authInteractor: AuthInteractor

    private lateinit var authActivity: AuthActivity
    /**
     * Shared login state: onCreate fills vendor and version, both date paths fill birthDate, and
     * the data getter fills phoneNumber.
     */
    private var loginPOJO = LoginContract.LoginPOJO()

    private val binding by viewBinding(FragmentLoginBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginPOJO.vendor = getString(R.string.vendor_android)
        // The same literal is shown in tvLoginVersion by bindView, so both must change together.
        loginPOJO.version = "1.12.4"
        LogHelper.d(LoginFragment.TAG, "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogHelper.d(TAG, "onCreateView " + if (savedInstanceState == null) "null" else "")
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * The order matters: injection must run before setView, because presenter is lateinit until
     * inject fills it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        val application = requireActivity().application as CylaRiaApplication
        application.appComponent.inject(this)
        presenter.setView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        LogHelper.d(TAG, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
        // Saves this fragment's TAG under the key "TAG" in the saved state.
        outState.putString("TAG", TAG)
    }

    override fun showViewData(viewData: LoginContract.ViewData) {
        // Each flag maps to VISIBLE or GONE, so a hidden field takes no layout space.
        binding.phone.visibility = if (viewData.phoneVisible) View.VISIBLE else View.GONE
        binding.phone.setText(viewData.phoneNumber)
        binding.getCode.visibility = if (viewData.getSmsCodeBtnVisible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        LogHelper.d(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()
        LogHelper.d(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        LogHelper.d(TAG, "onPause")
    }

    override fun showStartActivity() {
        authActivity.showStartActivity()
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun showAboutFragment() {
        authActivity.showAboutFragment()
    }

    override fun showSmsEnterFragment(loginPOJO: LoginContract.LoginPOJO) {
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.SMS
        // The title joins the prompt text, a space and loginPOJO.smsCode.
        data.title = resources.getString(R.string.input_sms_code) + " " + loginPOJO.smsCode
        data.passwordLength = PinInputFragment.SMS_CODE_LENGTH
        data.rightButtonVisible = true
        data.rightButtonText = resources.getString(R.string.cancel)
        data.leftButtonVisible = true
        data.leftButtonText = resources.getString(R.string.resend_sms_code)
        // The left button resends and the right button cancels; the pin screen reports both to
        // presenter.smsEnterListener.
        authActivity.showPinInputFragment(data, presenter.smsEnterListener)
    }

    override fun showDateBirthInputView() {
        // With a fragment manager, the birth date comes from a SetDateFragment dialog that replies
        // through onActivityResult; otherwise the host activity's date picker replies through a
        // listener. Both paths end in presenter.onConfirmDateInput.
        if (fragmentManager != null) showSetDateFragment() else showPickDateView()
    }

    private fun showSetDateFragment() {
        val setDateFragment = SetDateFragment()
        // The target fragment and request code let SetDateFragment send its result back to
        // onActivityResult here.
        setDateFragment.setTargetFragment(this, REQ_CODE_CHOOSE_DATE)
        // The dialog can't be dismissed, so the flow waits until a date is picked.
        setDateFragment.isCancelable = false
        setDateFragment.show(parentFragmentManager, "SetDateFragment")
    }

    private fun showPickDateView() {
        val data = DatePickerViewData()
        val calendar = Calendar.getInstance()
        data.title = R.string.input_date_birth
        // FOURTY_YEARS_OLD is -40, so the picker opens at today's date minus 40 years.
        calendar.add(Calendar.YEAR, FOURTY_YEARS_OLD)
        data.date = calendar
        data.listener = DatePickerListener { date ->
            loginPOJO.birthDate = date.time
            presenter.onConfirmDateInput(date.time, getString(R.string.vendor_android))
        }
        (activity as BaseMvpActivity).showDatePicker(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a cancelled dialog, is passed straight to super with no
        // effect on the login state.
        if (requestCode == REQ_CODE_CHOOSE_DATE && resultCode == Activity.RESULT_OK) {
            // A missing intent or extra yields null, and then neither birthDate nor the presenter
            // is touched.
            val date = data?.getSerializableExtra(SetDateFragment.EXTRA_PICK_DATE) as Date?

            if (date != null)
                loginPOJO.birthDate = date
            if (date != null) {
                presenter.onConfirmDateInput(date, getString(R.string.vendor_android))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showCreatePinView(loginPOJO: LoginContract.LoginPOJO) {
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.CREATE
        data.title = resources.getString(R.string.title_create_pin)
        data.passwordLength = PinInputFragment.PIN_LENGTH
        data.rightButtonVisible = true
        // Empty text with a visible right button, and no left button, unlike the confirm screen.
        data.rightButtonText = ""
        authActivity.showPinInputFragment(data, presenter.createPinListener)
    }

    override fun showConfirmPinView(loginPOJO: LoginContract.LoginPOJO) {
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.CONFIRM
        data.title = resources.getString(R.string.title_confirm_pin)
        data.passwordLength = PinInputFragment.PIN_LENGTH
        // The confirm screen is given the PIN chosen on the create screen as the expected value,
        // so it can check the second entry against it.
        data.correctPassword = loginPOJO.createdPin
        data.rightButtonVisible = true
        data.rightButtonText = resources.getString(R.string.cancel)
        data.leftButtonVisible = true
        data.leftButtonText = resources.getString(R.string.back)
        authActivity.showPinInputFragment(data, presenter.confirmPinListener)
    }

    override fun getViewData(): LoginContract.ViewData {
        val viewData = LoginContract.ViewData()
        // rawText is passed through unchanged and may be null, unlike the data getter, which turns
        // null into an empty string.
        viewData.phoneNumber = binding.phone.rawText
        return viewData
    }

    override val data: LoginContract.LoginPOJO get() {
        // The phone number is re-read from the field on every access, so the presenter always gets
        // the current input.
        loginPOJO.phoneNumber = binding.phone.rawText ?: ""
        return loginPOJO
    }

    override fun back() {
        requireActivity().onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AuthActivity or this cast throws; the navigation methods need this
        // reference.
        authActivity = context as AuthActivity
    }

    private fun onGetCodeClick() {
        presenter.onGetSMSCodeClick()
    }

    private fun onInfoClick() {
        presenter.onAboutClick()
    }

    private fun onFragmentTouch(view: View): Boolean {
        authActivity.hideKeyboard(view)
        return true
    }

    private fun bindView(bindSource: View) {
        // A touch anywhere on the root view hides the keyboard. The listener returns
        // performClick's result, so the value from onFragmentTouch is unused.
        bindSource.findViewById<View>(R.id.LoginFragment).setOnTouchListener { view, _ ->
            onFragmentTouch(view)
            view.performClick()
        }
        binding.getCode.setOnClickListener { onGetCodeClick() }
        binding.infoContainer.setOnClickListener { onInfoClick() }
        binding.tvLoginVersion.text = context?.getString(R.string.version, "1.12.4")
    }

    companion object {

        @JvmField
        val TAG = "LoginFragment"
        /**
         * Request code that matches SetDateFragment results in onActivityResult.
         */
        private val REQ_CODE_CHOOSE_DATE = 5414
        private val FOURTY_YEARS_OLD = -40

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
