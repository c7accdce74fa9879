/*
 * Shows the goods awaiting payment and starts each payment flow from that list. onViewCreated
 * injects both presenters, binds this view to the list presenter, builds an adapter whose check
 * callback opens the finance tab's pay panel, and then asks for data, which arrives through
 * showViewData. Paying either creates an order at once or offers saved payment bindings. The list
 * presenter then calls back to open a bank payment screen, a Google Pay web view, or the success
 * or error handling. The selection exists only as isCheckedForPay flags on the adapter items, and
 * the back interceptor is registered from onResume until onPause.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.wallet.PaymentData
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentGoodUnpaymentListBinding
import com.cylaria.clientapp.googlepayutils.GooglePayWebViewActivity
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract
import com.cylaria.clientapp.presentation.ui.adapter.GoodPaymentListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.OnBackInterceptListener
import com.cylaria.clientapp.presentation.ui.view.activity.AlfaBankPaymentActivity
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import com.cylaria.clientapp.util.extensions.setIsVisible
import com.cylaria.clientapp.data.api.dto.ResultGooglePayment

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class GoodPaymentListFragment : BaseMvpFragment(), GoodListContract.View, OnBackInterceptListener {
	private lateinit var adapter: GoodPaymentListAdapter
	
	@Inject
	lateinit var presenter: GoodListContract.Presenter
	
	@Inject
	lateinit var financeTabPresenter: FinanceContract.Presenter
	
	private val binding by viewBinding(FragmentGoodUnpaymentListBinding::bind)
	
	override fun getFragmentTag() = TAG
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(
		R.layout.fragment_good_unpayment_list,
		container,
		false
	)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// The list stays hidden behind the progress bar until hideProgress runs.
		showProgress()
		
		// Injection must come before setView and the adapter, since both read the lateinit
		// presenter, and reading it earlier throws UninitializedPropertyAccessException.
		CylaRiaApplication.getInstance().getFinanceComponent().inject(this)
		(presenter as BasePresenter<MvpView>).setView(this)
		earlyPresenterInit()
		
		// Every check toggle on a good runs payInterfaceReact again, so the pay panel's sums are
		// recomputed on each change.
		adapter = object : GoodPaymentListAdapter(presenter) {
			override fun onGoodPayCheckChanged(good: GoodListContract.GoodEntity) {
				payInterfaceReact(good)
			}
		}
		
		binding.listGoodUnpayments.layoutManager = LinearLayoutManager(activity)
		binding.listGoodUnpayments.adapter = adapter
		// Loading comes last because showViewData writes to the adapter, which must already exist
		// by then.
		presenter.loadData()
	}
	
	override fun onResume() {
		super.onResume()
		
		// Coming back to the fragment clears every selection and closes the pay panel, so a
		// selection made before onPause does not stay on screen.
		hidePaymentLayout()
		
		(activity as BaseMvpActivity)
			.addOnBackInterceptor(this)
	}
	
	override fun onPause() {
		super.onPause()
		
		(activity as BaseMvpActivity)
			.removeOnBackInterceptor(this)
	}
	
	/**
	 * Both sums are taken for the toggled good. onPayCallback runs only when the finance tab
	 * presenter invokes it, and cancelPaymentLayout is handed over as the cancel action.
	 */
	private fun payInterfaceReact(good: GoodListContract.GoodEntity) {
		val fullSum = presenter.recountFullSum(good)
		val googlePaySum = presenter.getGooglePaySum(good)
		
		val onPayCallback = {
			presenter.getPaymentBindings { bindings ->
				if (bindings.isEmpty()) {
					// With no saved bindings, the whole item list is passed, checked and unchecked
					// alike.
					presenter.createOrder(adapter.items)
				} else {
					PaymentMethodBindingsFragment.newInstance(bindings)
						.show(
							childFragmentManager,
							"PaymentMethodBindingsFragment"
						)
				}
			}
		}
		
		financeTabPresenter.showPayInterface(fullSum, googlePaySum, onPayCallback, ::cancelPaymentLayout)
	}
	
	private fun cancelPaymentLayout() {
		adapter.items.forEach {
			it.isCheckedForPay = false
		}
		
		// Assigning the list to itself goes through the adapter's items setter, whereas the loop
		// above only changes the entity objects.
		adapter.items = adapter.items
	}
	
	private fun hidePaymentLayout() {
		cancelPaymentLayout()
		financeTabPresenter.hidePaymentLayout()
	}
	
	override fun onPaymentUrlLoaded(url: String) {
		val intent = Intent(context, AlfaBankPaymentActivity::class.java).apply {
			putExtra("ext_url", url)
		}
		
		// The result goes to the parent fragment under request code 1001. Without a parent, the
		// URL is ignored and nothing opens.
		if (parentFragment != null) {
			requireParentFragment().startActivityForResult(intent, 1001)
		}
	}
	
	override fun enablePaymentProgressBar(isEnable: Boolean) {
		// With no base activity, the call does nothing.
		getBaseActivity()?.run {
			if (isEnable) {
				showProgressDialog()
			} else {
				hideProgressDialog()
			}
		}
	}
	
	override fun showProgress() {
		binding.listGoodUnpayments.setIsVisible(false)
		binding.progressBar.setIsVisible(true)
	}
	
	override fun hideProgress() {
		binding.listGoodUnpayments.setIsVisible(true)
		binding.progressBar.setIsVisible(false)
	}
	
	override fun getPresenter(): MvpPresenter<*> = presenter
	
	override fun showViewData(viewData: GoodListContract.ViewData) {
		adapter.items = viewData.items
	}
	
	fun handlePaymentSuccess(paymentData: PaymentData) {
		// The token is read from paymentMethodData.tokenizationData.token in the PaymentData JSON
		// and sent along with all adapter items.
		val rawToken = paymentData.toJson()
		
		try {
			val token = JSONObject(rawToken)
				.getJSONObject("paymentMethodData")
				.getJSONObject("tokenizationData")
				.getString("token")
			presenter.googlePayment(token, adapter.items)
		} catch (e: JSONException) {
			// Any missing key or bad JSON is rethrown as an unchecked exception, and the original
			// JSONException is not attached as its cause.
			throw RuntimeException(
				"The selected garment cannot be parsed from the list" +
					" of elements"
			)
		}
	}
	
	override fun errorGooglePayPayment(message: String) {
		(activity as AppActivity).showFinanceFragment()
		
		// An empty message falls back to a fixed text, so the user always sees an error.
		if (message.isEmpty()) {
			showError("Ошибка оплаты google pay")
		} else {
			showError(message)
		}
	}
	
	/**
	 * The five 3-D Secure values from the result are copied into extras under their own names.
	 */
	override fun showGoogleWebView(resultGooglePayment: ResultGooglePayment) {
		val orderId = resultGooglePayment.orderId
		val threeDSServerTransId = resultGooglePayment.threeDSServerTransId
		val threeDSMethodURL = resultGooglePayment.threeDSMethodURL
		val threeDSMethodURLServer = resultGooglePayment.threeDSMethodURLServer
		val threeDSMethodDataPacked = resultGooglePayment.threeDSMethodDataPacked
		val intent = Intent(context, GooglePayWebViewActivity::class.java).apply {
			putExtra("orderId", orderId)
			putExtra("threeDSServerTransId", threeDSServerTransId)
			putExtra("threeDSMethodURL", threeDSMethodURL)
			putExtra("threeDSMethodURLServer", threeDSMethodURLServer)
			putExtra("threeDSMethodDataPacked", threeDSMethodDataPacked)
		}
		
		// This fragment starts the activity itself, unlike onPaymentUrlLoaded, so its own
		// onActivityResult receives BACK_TO_GOODS.
		startActivityForResult(intent, BACK_TO_GOODS)
	}
	
	override fun successGooglePayment() {
		(requireActivity() as AppActivity).showFinanceFragment()
		createSuccessDialog().show()
	}
	
	private fun createSuccessDialog(): Dialog {
		// The dialog is created before the close listener is set, so the listener's lambda can
		// capture alertDialog.
		val dialogBuilder = AlertDialog.Builder(requireActivity())
		
		val layoutView = layoutInflater
			.inflate(R.layout.dialog_google_payment, null) as ConstraintLayout
		
		dialogBuilder.setView(layoutView)
		
		val alertDialog = dialogBuilder.create()
		
		(layoutView.findViewById<View>(R.id.btnCloseDialogPay) as TextView)
			.setOnClickListener { alertDialog.dismiss() }
		
		return alertDialog
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		
		// The result code and data are ignored, so a cancelled web view also returns to the
		// finance fragment.
		if (requestCode == BACK_TO_GOODS) {
			(activity as AppActivity).showFinanceFragment()
		}
	}
	
	// While goods are selected for payment, back only clears the selection
	override fun onBackIntercepted(): Boolean {
		// The method returns false and leaves shouldFreezeFragmentBackstack untouched when nothing
		// is checked. The flag is set to true only when a selection was cleared.
		var intercepted = false
		
		if (getItemSelected()) {
			cancelPaymentLayout()
			financeTabPresenter.hidePaymentLayout()
			
			intercepted = true
			(activity as AppActivity).shouldFreezeFragmentBackstack = intercepted
		}
		
		return intercepted
	}
	
	private fun getItemSelected(): Boolean {
		// This is true if at least one item is checked, and false for an empty list.
		return adapter.items.any { it.isCheckedForPay }
	}
	
	companion object {
		val TAG: String = GoodPaymentListFragment::class.java.simpleName
		var LOAD_PAYMENT_DATA_REQUEST_CODE = 2345
		var BACK_TO_GOODS = 7891
		
		@JvmStatic
		fun newInstance(): GoodPaymentListFragment {
			return GoodPaymentListFragment()
		}
	}
}
