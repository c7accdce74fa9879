package com.cylaria.clientapp.presentation.ui.view.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cylaria.clientapp.R

/**
 * The bank's card payment page for an order the server registered. GoodPaymentListFragment starts
 * it with the page URL in "ext_url" (request code 1001). The page ends on the server's order status
 * URL: success gives RESULT_OK, failure RESULT_CANCELED; leaving the page also gives RESULT_CANCELED.
 */
class AlfaBankPaymentActivity : AppCompatActivity() {

    companion object {
        private const val SUCCESS_URL = "api/finance/order/status/success"
        private const val FAIL_URL = "api/finance/order/status/fail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_pay_web_view)

        val webView = findViewById<WebView>(R.id.webViewLayout)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onPageUrl(request.url.toString())

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                onPageUrl(url.orEmpty())
        }
        webView.loadUrl(intent.getStringExtra("ext_url").orEmpty())
    }

    /**
     * Finishes with the result the page reached; any other URL keeps loading in the page.
     */
    private fun onPageUrl(url: String): Boolean {
        when {
            url.contains(SUCCESS_URL) -> setResult(Activity.RESULT_OK)
            url.contains(FAIL_URL) -> setResult(Activity.RESULT_CANCELED)
            else -> return false
        }
        finish()
        return true
    }
}
