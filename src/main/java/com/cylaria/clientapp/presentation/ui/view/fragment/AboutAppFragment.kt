/*
 * A fragment for the about-app screen. Once its view exists, it injects its presenter, attaches
 * itself as the presenter's view, sets the activity title and fills in the version text. A tap on
 * feedback goes to the presenter, which calls back sendEmail, and that call is forwarded to the
 * host activity. The host activity is expected to be an AppActivity.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentAboutAppBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.AboutAppContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import javax.inject.Inject

class AboutAppFragment : BaseMvpFragment(), AboutAppContract.View {

    companion object {

        const val TAG = "AboutAppFragment"

        fun newInstance(): AboutAppFragment {
            return AboutAppFragment()
        }
    }

    @Inject
    lateinit var presenter: AboutAppContract.Presenter

    /**
     * The delegate binds to the view inflated in onCreateView, so binding is only usable while
     * that view exists.
     */
    private val binding by viewBinding(FragmentAboutAppBinding::bind)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than at attach time, so the lateinit presenter, and
        // getPresenter with it, throws UninitializedPropertyAccessException if used before
        // onViewCreated.
        CylaRiaApplication.instance.appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)

        requireActivity().setTitle(R.string.about_app)

        binding.apply {
            feedback.setOnClickListener {
                onFeedbackClick()
            }
            // Fills the title_version format string with a fixed version literal rather than one
            // read at runtime.
            appVersion.text = resources.getString(R.string.title_version, "1.12.4")
        }
    }

    override fun getPresenter(): MvpPresenter<*> {
        return presenter
    }

    private fun onFeedbackClick() {
        presenter.onFeedbackClick()
    }

    //View callbacks
    override fun sendEmail() {
        (activity as AppActivity).sendEmail()
    }

    /**
     * Returns the companion TAG, so this fragment is identified by the same string that TAG
     * exposes.
     */
    override fun getFragmentTag(): String {
        return TAG
    }
}
