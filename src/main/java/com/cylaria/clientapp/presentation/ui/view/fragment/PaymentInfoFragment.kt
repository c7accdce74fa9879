/*
 * Inflates a layout holding a web view, then, once the view exists, sets the host activity's title
 * and loads the fixed payment-info page into it.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.cylaria.clientapp.BuildConfig
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.ui.base.BaseFragment

/**
 * The payment rules (drawer item "payment info"): the page at BuildConfig.PAYMENT_INFO_URL in a
 * WebView.
 */
class PaymentInfoFragment : BaseFragment() {

    override fun getFragmentTag(): String = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_payment_info, container, false)

    /**
     * The page loads on every view creation, so coming back to this fragment after its view was
     * destroyed fetches the page again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.payment_info)
        view.findViewById<WebView>(R.id.web_view).loadUrl(BuildConfig.PAYMENT_INFO_URL)
    }

    companion object {
        /**
         * The same value getFragmentTag returns.
         */
        const val TAG = "PaymentInfoFragment"
    }
}
