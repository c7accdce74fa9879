/*
 * Shows the finance payments as a vertical list, with a progress bar shown in its place while
 * loading. The layout is inflated in onCreateView. onViewCreated then shows progress, injects the
 * presenter from the finance component, attaches this fragment as its view, and builds the list
 * adapter around the presenter. Items passed to showViewData go to that adapter, while
 * showProgress and hideProgress switch which of the list and the progress bar is visible.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentFinancePaymentListBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract
import com.cylaria.clientapp.presentation.ui.adapter.FinancePaymentListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.util.extensions.setIsVisible
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class FinancePaymentListFragment : BaseMvpFragment(), FinancePaymentListContract.View {


    @Inject
    lateinit var presenter: FinancePaymentListContract.Presenter

    /**
     * Reads the lateinit presenter, so calling this before onViewCreated injects it throws.
     */
    override fun getPresenter(): MvpPresenter<*> = presenter

    /**
     * Null until onViewCreated, so showViewData calls made earlier are dropped by the safe call.
     */
    private var adapter: FinancePaymentListAdapter? = null

    /**
     * Bound from the root view inflated in onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding: FragmentFinancePaymentListBinding by viewBinding(FragmentFinancePaymentListBinding::bind)

    override fun getFragmentTag(): String = TAG

    override fun showViewData(viewData: FinancePaymentListContract.ViewPojo) {
        adapter?.setData(viewData.items)
    }

    /**
     * Mirrors hideProgress: in either state exactly one of the list and the progress bar is
     * visible.
     */
    override fun showProgress() {
        binding.apply {
            listFinancePayments.setIsVisible(false)
            progressBar.setIsVisible(true)
        }
    }

    override fun hideProgress() {
        binding.apply {
            listFinancePayments.setIsVisible(true)
            progressBar.setIsVisible(false)
        }
    }

    companion object {
        const val TAG = "FinancePaymentListFragment"
        @JvmStatic
        fun newInstance(): FinancePaymentListFragment {
            return FinancePaymentListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_finance_payment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgress()

        // Injection must come before setView and the adapter, because both read the lateinit
        // presenter.
        CylaRiaApplication.instance.financeComponent.inject(this)
        (presenter as? BasePresenter<MvpView>)?.setView(this)

        binding.listFinancePayments.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter receives the presenter itself.
        adapter = FinancePaymentListAdapter(presenter)
        binding.listFinancePayments.adapter = adapter
    }
}
