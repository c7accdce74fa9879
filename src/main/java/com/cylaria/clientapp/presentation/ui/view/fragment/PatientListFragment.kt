/*
 * Displays the patient list in a RecyclerView as the view half of an MVP pair. The presenter is
 * injected and bound to this fragment once the view exists, and it also receives row clicks
 * through the adapter. Data comes back through showViewData into the adapter, while opening the
 * edit screen and changing the finance menu item are handed to the hosting AppActivity. The
 * toolbar's logout item is shown while this screen is resumed and hidden again when its view is
 * destroyed.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.common.base.Preconditions
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentPatientListBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract
import com.cylaria.clientapp.presentation.ui.adapter.PatientListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity

import javax.inject.Inject
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

class PatientListFragment : BaseMvpFragment(), PatientListContract.View {

    @Inject
    lateinit var presenter: PatientListContract.Presenter

    /**
     * Binds to the root view that onCreateView returns, so it can be read only after that view
     * exists.
     */
    private val binding by viewBinding(FragmentPatientListBinding::bind)

    /**
     * Stays null until onViewCreated, so a showViewData call before then changes nothing.
     */
    private var adapter: PatientListAdapter? = null

    private var logoutItem: MenuItem? = null

    /**
     * The presenter is injected only in onViewCreated, so calling this earlier fails on the
     * uninitialised lateinit property.
     */
    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_patient_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here rather than in onCreate, so presenter and everything built from it
        // is usable only from this point on.
        CylaRiaApplication.getInstance().getAppComponent().inject(this)
        (presenter as? BasePresenter<MvpView>)?.setView(this)
        // The injected presenter also serves as the row listener.
        adapter = PatientListAdapter(presenter)
        binding.listPatient.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listPatient.adapter = adapter

        requireActivity().setTitle(R.string.accounts)
        // Null when the host toolbar's menu has no logout item, in which case the safe calls in
        // onResume and onDestroyView do nothing.
        logoutItem = requireActivity().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.item_logout)
    }

    override fun onResume() {
        logoutItem?.isVisible = true
        super.onResume()
    }

    override fun onDestroyView() {
        logoutItem?.isVisible = false
        super.onDestroyView()
    }

    override fun showViewData(viewData: PatientListContract.ViewPojo) {
        // A null argument throws NullPointerException before the adapter is touched.
        Preconditions.checkNotNull(viewData)
        adapter?.setData(viewData.items)
    }

    /**
     * Casts the host, so this fragment must be attached to an AppActivity or a ClassCastException
     * is thrown.
     */
    override fun showPatientEditView(patientId: Int) {
        (requireActivity() as AppActivity).showPatientEditFragment(patientId)
    }

    override fun setVisibilityFinanceMenuItem() {
        (requireActivity() as AppActivity).setVisibilityFinanceMenuItem()
    }

    companion object {

        /**
         * Returned by getFragmentTag.
         */
        const val TAG = "PatientListFragment"

        @JvmStatic
        fun newInstance(): PatientListFragment {
            return PatientListFragment()
        }
    }
}
