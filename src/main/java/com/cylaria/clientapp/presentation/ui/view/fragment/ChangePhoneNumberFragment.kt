/*
 * Shows the change-phone-number form and, when the presenter asks for it, opens the SMS code entry
 * screen. onViewCreated injects the presenter, attaches this fragment as its view and wires the
 * Get Code button, which sends the current and new numbers to the presenter. The presenter can
 * push numbers back into the fields through showViewData, open the PIN input through
 * showConfirmSmsView with itself as the handler of that screen, and leave through close.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentChangePhoneBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.ChangePhoneNumberContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity

import javax.inject.Inject

/**
 * Fragment for displaying "Change Phone Number" screen.
 */
class ChangePhoneNumberFragment : BaseMvpFragment(), ChangePhoneNumberContract.View {

    /**
     * Filled by the application component in onViewCreated; it is lateinit, so access before that
     * throws.
     */
    @Inject
    lateinit var presenter: ChangePhoneNumberContract.Presenter

    private val binding by viewBinding(FragmentChangePhoneBinding::bind)


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_change_phone, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must exist and have this view before the Get Code listener can fire; the
        // cast throws ClassCastException for a presenter that is not a BasePresenter.
        CylaRiaApplication.getInstance().appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)

        binding.getCode.setOnClickListener { onGetCodeClick(it) }
    }

    override fun getPresenter(): MvpPresenter<*> =
            presenter

    /**
     * Overwrites both fields, so anything the user has typed in them is replaced.
     */
    override fun showViewData(viewPojo: ChangePhoneNumberContract.ViewPojo) {
        binding.currentPhoneNumber.setText(viewPojo.currentPhoneNumber)
        binding.newPhoneNumber.setText(viewPojo.newPhoneNumber)
    }

    override fun showConfirmSmsView(code: ChangePhoneNumberContract.ViewPojo) {
        // Configures the shared PIN input screen for SMS mode: code length fixed by
        // PinInputFragment.SMS_CODE_LENGTH, a resend button on the right and a cancel button on
        // the left. The host activity must be an AppActivity, and the presenter is passed on to
        // handle that screen.
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.SMS
        data.title = resources.getString(R.string.input_sms_code)
        // Appends the received SMS code to the title outside production builds
        if (!"prod".startsWith("prod")) {
            data.title = data.title + " " + code.smsCode
        }
        data.passwordLength = PinInputFragment.SMS_CODE_LENGTH
        data.rightButtonVisible = true
        data.rightButtonText = resources.getString(R.string.resend_sms_code)
        data.leftButtonVisible = true
        data.leftButtonText = resources.getString(R.string.cancel)
        (activity as AppActivity).showPinInputFragment(data, presenter)
    }

    override fun close() {
        requireActivity().onBackPressed()
    }

    /**
     * Returns [ChangePhoneNumberContract.ViewPojo] filled with data from [binding].
     *
     * @return [ChangePhoneNumberContract.ViewPojo] filled with data from [binding].
     */
    override fun getViewData(): ChangePhoneNumberContract.ViewPojo {
        // Builds a new pojo on every call, so the presenter gets a snapshot of the field texts,
        // empty strings included, not a live view of them.
        val pojo = ChangePhoneNumberContract.ViewPojo()
        pojo.currentPhoneNumber = binding.currentPhoneNumber.text.toString()
        pojo.newPhoneNumber = binding.newPhoneNumber.text.toString()

        return pojo
    }

    /**
     * Handle "Get Code" click.
     */
    private fun onGetCodeClick(view: View) {
        // The presenter is called before the keyboard is hidden; the host must be an AppActivity
        // or the cast throws.
        presenter.onGetSmsClick(getViewData())

        (activity as AppActivity).hideKeyboard(view)
    }

    override fun getFragmentTag(): String =
            TAG


    companion object {

        /**
         * Tag for this fragment.
         */
        const val TAG = "ChangePhoneNumberFragment"


        /**
         * Generates a new [ChangePhoneNumberFragment].
         *
         * @return new generated [ChangePhoneNumberFragment].
         */
        fun newInstance(): ChangePhoneNumberFragment =
                ChangePhoneNumberFragment()
    }
}
