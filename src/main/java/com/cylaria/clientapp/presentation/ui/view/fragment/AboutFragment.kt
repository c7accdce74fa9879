/*
 * A fragment that inflates a static about layout and touches none of its views. Its only work is
 * to inject its presenter and register itself as that presenter's view, both in onViewCreated.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.AboutContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import javax.inject.Inject

class AboutFragment : BaseMvpFragment(), AboutContract.View {

    @Inject
    lateinit var presenter: AboutContract.Presenter

    companion object {

        const val TAG = "AboutFragment"

        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is a lateinit field, so reading it through getPresenter before this line
        // throws.
        CylaRiaApplication.instance.appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)
    }

    /**
     * Returns the injected presenter to the base fragment, as BaseMvpFragment requires.
     */
    override fun getPresenter(): MvpPresenter<*> {
        return presenter
    }

    override fun getFragmentTag(): String {
        return TAG
    }
}
