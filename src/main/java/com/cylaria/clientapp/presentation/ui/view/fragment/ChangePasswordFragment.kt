/*
 * Shows the change-password form and hands what the user typed to an injected presenter.
 * onViewCreated injects the presenter, attaches this fragment as its view and wires the Save
 * button, so the presenter must not be read before then. On Save the keyboard is hidden, both
 * fields are packed into a ViewPojo and passed to the presenter, which can call close to leave the
 * screen.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentChangePasswordBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.ChangePasswordContract
import com.cylaria.clientapp.presentation.ui.base.BaseActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment

import javax.inject.Inject

/**
 * Fragment for displaying "Change Password" screen.
 */
class ChangePasswordFragment : BaseMvpFragment(), ChangePasswordContract.View {

    /**
     * Set by the application component in onViewCreated; it is lateinit, so reading it before that
     * throws.
     */
    @Inject
    lateinit var presenter: ChangePasswordContract.Presenter

    /**
     * Bound from the fragment's view, so it is only usable after onCreateView has returned the
     * inflated layout.
     */
    private val binding by viewBinding(FragmentChangePasswordBinding::bind)


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_change_password, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here rather than in onCreate, so the presenter exists only once the
        // view is created; the unchecked cast below throws ClassCastException if the injected
        // presenter is not a BasePresenter.
        CylaRiaApplication.getInstance().appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)

        binding.save.setOnClickListener(::onSaveClick)
    }

    override fun getPresenter(): MvpPresenter<*> =
            presenter

    /**
     * Handle "Save" click.
     */
    private fun onSaveClick(view: View) {
        (activity as BaseActivity).hideKeyboard(view)

        // No check is made here; both texts go to the presenter as typed, empty ones included.
        presenter.onSaveClick(getViewData())
    }

    override fun close() {
        requireActivity().onBackPressed()
    }

    /**
     * Returns [ChangePasswordContract.ViewPojo] filled with data from [binding].
     *
     * @return [ChangePasswordContract.ViewPojo] filled with data from [binding].
     */
    private fun getViewData(): ChangePasswordContract.ViewPojo =
            ChangePasswordContract.ViewPojo(binding.newPassword.text.toString(), binding.confirmPassword.text.toString())


    /**
     * Does nothing, so the form keeps whatever the user has typed.
     */
    override fun showViewData(viewData: ChangePasswordContract.ViewPojo) = Unit

    override fun getFragmentTag(): String =
            TAG


    companion object {

        /**
         * Tag for this fragment.
         */
        const val TAG = "ChangePasswordFragment"


        /**
         * Generates a new [ChangePasswordFragment].
         *
         * @return new generated [ChangePasswordFragment].
         */
        fun newInstance(): ChangePasswordFragment =
                ChangePasswordFragment()
    }

}
