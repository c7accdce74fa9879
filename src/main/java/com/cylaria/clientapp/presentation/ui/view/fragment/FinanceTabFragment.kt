/*
 * Shows a finance screen that has paid and unpaid totals, a tabbed pager, a date filter button and
 * a payment panel with an optional Google Pay button, all driven by an injected presenter through
 * the FinanceContract view callbacks. The presenter is injected and bound in onViewCreated before
 * loadData is called, and it answers through showData, showDateRange, enableLoadingProgress and
 * showPayInterface. The current dateRange and the payment panel's visibility together decide which
 * of the two filter buttons is shown and enabled. The payments client is created only when
 * showPayInterface runs, and the Google Pay methods that use it rely on that.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.tabs.TabLayoutMediator
import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.StaticRange
import com.cylaria.clientapp.data.model.getFormattedDateRangeString
import com.cylaria.clientapp.databinding.FragmentFinanceBinding
import com.cylaria.clientapp.googlepayutils.util.PaymentsUtil
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract
import com.cylaria.clientapp.presentation.ui.adapter.FinanceFragmentPageAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import com.cylaria.clientapp.presentation.ui.view.setCustomRefreshBehavior
import com.cylaria.clientapp.util.extensions.setIsVisible
import com.cylaria.utils.LogHelper
import com.cylaria.utils.Utils
import com.cylaria.utils.system.DeviceUtils
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.properties.Delegates
import org.json.JSONException

/**
 * The injected presenter must be bound to this view before any view callback can arrive, which is
 * why injection happens first in onViewCreated.
 */
class FinanceTabFragment : BaseMvpFragment(), FinanceContract.View {

    @Inject
    lateinit var presenter: FinanceContract.Presenter

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag(): String = TAG
    /**
     * The binding is taken from the full_content view inside the inflated layout, so it is only
     * usable between onViewCreated and view destruction.
     */
    private val binding: FragmentFinanceBinding by viewBinding(FragmentFinanceBinding::bind, R.id.full_content)
    private var pageAdapter: FinanceFragmentPageAdapter? = null
    /**
     * This field throws if read before initGooglePay assigns it, so requestPayment and
     * possiblyShowGooglePayButton must only run after that.
     */
    private var paymentsClient: PaymentsClient by Delegates.notNull()

    /**
     * This starts as a StaticRange and is replaced by each showDateRange call; its isEmpty result
     * picks which filter button is used.
     */
    private var dateRange: DateRange = StaticRange()
    /**
     * The panel's current on-screen state is derived from the view each time instead of being
     * stored separately, so it cannot go out of sync.
     */
    private val paymentLayoutVisibility: Boolean
        get() = binding.paymentLayout.visibility == View.VISIBLE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_finance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before setView and loadData, because the lateinit presenter is unset
        // until then.
        CylaRiaApplication.instance.financeComponent.inject(this)
        (presenter as? BasePresenter<MvpView>)?.setView(this)
        earlyPresenterInit()
        pageAdapter = FinanceFragmentPageAdapter(this)
        requireActivity().setTitle(R.string.my_finance)
        presenter.loadData()

        // The button disables itself on tap so repeated taps cannot open the filter screen twice;
        // setFabEnable later turns it back on through enableFilterButton.
        val fabListener = View.OnClickListener { v: View ->
            v.isEnabled = false
            (requireActivity() as? AppActivity)?.showFinanceFilterFragment()
        }
        binding.fabFilter.setOnClickListener(fabListener)
        binding.fabFilterEmpty.setOnClickListener(fabListener)

        // Pull-to-refresh reloads through the presenter, and the spinner is cleared in
        // hideProgress.
        binding.swipe.setCustomRefreshBehavior { presenter.loadData() }
    }

    override fun hideProgress() {
        super.hideProgress()
        binding.swipe.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google Pay payment request
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadData()
                setPaymentLayoutVisibility(false)
            }
        }
    }

    override fun showData(viewPojo: FinanceContract.ItemPojo) {
        binding.apply {
            paymentSum.text = viewPojo.paidAmount
            unpaymentSum.text = viewPojo.unpaidAmount
            shimmer.stopShimmerAnimation()

            // showData runs again on every reload, so the page-change callback and tab mediator
            // are attached only while the pager still has no adapter; otherwise they would be
            // registered more than once.
            val firstBind = viewPager.adapter == null
            viewPager.adapter = pageAdapter
            if (firstBind) viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Switching tabs always closes any open payment panel.
                    hidePaymentLayout()
                }
            })
            if (firstBind) TabLayoutMediator(financeTabLayout, viewPager) { tab, position ->
                tab.setText(FinanceFragmentPageAdapter.tabName(position))
            }.attach()
        }
    }

    override fun showDateRange(dateRange: DateRange) {
        this.dateRange = dateRange
        binding.dateRangeTitle.text = getFormattedDateRangeString(requireContext(), dateRange, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }

    override fun enableFilterButton(isEnabled: Boolean) {
        // The filter button stays hidden while the payment panel is open, even when loading
        // finishes and enabling is requested.
        setFabVisibility(!paymentLayoutVisibility)
        setFabEnable(isEnabled)
    }

    override fun enableLoadingProgress(enable: Boolean) {
        binding.viewPager.isVisible = !enable

        requireActivity() as AppActivity
        if (enable) showProgress()
        else hideProgress()

        // Enabling is the inverse of loading, so the filter button is disabled while progress is
        // shown.
        enableFilterButton(!enable)
    }

    override fun clearCounter(listener: NotifyUpdateListener) {
        // Nothing happens when the fragment is detached or when the stored count is already zero,
        // so the listener fires only when a non-zero count was actually reset.
        if (context != null) {
            val notifySettings = NotifySettings(requireContext())
            val notifyData = notifySettings.notifyData
            if (notifyData.financialOperationCount > 0) {
                notifyData.financialOperationCount = 0
                // The changed data is assigned back so that NotifySettings stores the reset count
                // before the drawer counts are refreshed.
                notifySettings.notifyData = notifyData
                if (activity != null) (activity as AppActivity).updateCountsForDrawer()
                listener.onUpdate()
            }
        }
    }


    override fun showPayInterface(sum: Double, googleSum: Long, onPayCallback: () -> Unit, onCancelCallback: () -> Unit) {
        // A sum of exactly 0.0 keeps the panel hidden, while the click handlers and texts below
        // are still set up.
        setPaymentLayoutVisibility(sum != 0.0)

        binding.btnPay.text = getString(R.string.pay_formatted).format(Utils.formatPrice(sum))
        binding.btnPay.setOnClickListener { onPayCallback() }

        binding.btnCancel.setOnClickListener {
            setPaymentLayoutVisibility(false)
            onCancelCallback()
        }
        binding.sumGooglePay.text = Utils.formatPrice(sum)
        // The Google Pay path receives the separate Long amount, while the displayed texts use the
        // Double sum.
        initGooglePay(googleSum)
    }

    override fun hidePaymentLayout() = setPaymentLayoutVisibility(false)
    private fun setPaymentLayoutVisibility(value: Boolean) {
        binding.paymentLayout.setIsVisible(value)
        setFabVisibility(!value)
    }
    /**
     * A new payments client is created each time the pay interface is shown.
     */
    private fun initGooglePay(sum: Long) {
        paymentsClient = PaymentsUtil.createPaymentsClient(requireActivity())

        // On versions older than Android 7 the Google Pay button is removed entirely and the
        // readiness check is skipped.
        if (DeviceUtils.versionFromAndroid7Nougat()) {
            possiblyShowGooglePayButton()
            binding.googlePayButton.visibility = View.VISIBLE
        } else binding.googlePayButton.visibility = View.GONE


        binding.googlePayButton.setOnClickListener {
            try {
                // The panel is hidden before the request, so it stays hidden even if building the
                // request throws and is caught below.
                setPaymentLayoutVisibility(false)
                requestPayment(sum)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    private fun requestPayment(sum: Long) {
        // A zero amount starts no payment; a null request JSON is logged to file and also starts
        // none.
        if (sum == 0L) return

        val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(sum)
        if (paymentDataRequestJson == null) {
            LogHelper.eFile(TAG, Throwable("Can't fetch payment data request"))
            return
        }
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // AutoResolveHelper shows the Google Pay sheet and delivers the result with the given
        // request code.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request),
            requireActivity(),
            GoodPaymentListFragment.LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }
    private fun possiblyShowGooglePayButton() {
        val request = IsReadyToPayRequest.fromJson(PaymentsUtil.getIsReadyToPayRequest().toString())

        // The listener is bound to the activity, so the callback is tied to that activity's
        // lifecycle; failures are only logged.
        paymentsClient.isReadyToPay(request).addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful) setGooglePayAvailable(task.result)
            else LogHelper.eFile(TAG, Throwable(task.exception?.message))
        }
    }
    private fun setGooglePayAvailable(available: Boolean) {
        // This only ever makes the button and total message visible and never hides them when
        // Google Pay is unavailable.
        if (available) {
            binding.googlePayButton.visibility = View.VISIBLE
            binding.messageTotal.visibility = View.VISIBLE
        }
    }

    /**
     * At most one of the two filter buttons is visible at a time: an empty range shows
     * fabFilterEmpty and a set range shows fabFilter. Passing false hides both.
     */
    private fun setFabVisibility(value: Boolean) {
        binding.fabFilter.setIsVisible(value && !dateRange.isEmpty())
        binding.fabFilterEmpty.setIsVisible(value && dateRange.isEmpty())
    }

    /**
     * Enabling follows the same split, so the button that is currently hidden is also kept
     * disabled.
     */
    private fun setFabEnable(value: Boolean) {
        binding.fabFilterEmpty.isEnabled = value && dateRange.isEmpty()
        binding.fabFilter.isEnabled = value && !dateRange.isEmpty()
    }

    companion object {
        const val TAG = "FinanceTabFragment"
    }
}
