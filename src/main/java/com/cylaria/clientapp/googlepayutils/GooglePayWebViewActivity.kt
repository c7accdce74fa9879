/*
 * Runs a 3-D Secure method step inside a WebView. onCreate reads the server transaction id from
 * the launching intent and posts it, form-encoded, to the gather endpoint. It then watches every
 * navigation the page starts. When a URL contains the order-status success path, back() reports
 * RESULT_OK and closes the activity. If the activity is closed any other way, the caller gets the
 * default cancelled result.
 */
package com.cylaria.clientapp.googlepayutils

import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cylaria.clientapp.R
import com.cylaria.utils.LogHelper
import java.net.URLEncoder
import java.nio.charset.Charset

class GooglePayWebViewActivity : AppCompatActivity() {

    companion object {
        const val TAG = "GooglePayWebViewActivity"
        const val threeDSMethodURLServer = "threeDSMethodURLServer"
        const val threeDSServerTransId = "threeDSServerTransId"
        const val threeDSMethodDataPacked = "threeDSMethodDataPacked"
        const val threeDSMethodURL = "threeDSMethodURL"
        const val orderId = "orderId"
        /**
         * Matched as a substring of any URL, so the host and the orderId value do not matter; for
         * example, .../api/finance/order/status/success?orderId=42 triggers back().
         */
        private const val backDelim = "api/finance/order/status/success?orderId="
        const val REDIRECT_URL = "ASC_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_pay_web_view)

        val webViewLayout = findViewById<WebView>(R.id.webViewLayout)
        // The extra key is the companion constant, because the local val is not yet in scope
        // inside its own initializer.
        val threeDSServerTransId = intent.getStringExtra(threeDSServerTransId)
        webViewLayout.settings.javaScriptEnabled = true
        // The cache is cleared and disabled, so each load of the 3-DS pages goes to the network.
        webViewLayout.clearCache(true)
        webViewLayout.settings.cacheMode =
            android.webkit.WebSettings.LOAD_NO_CACHE
        webViewLayout.settings.domStorageEnabled = true
        webViewLayout.settings.loadWithOverviewMode = true
        webViewLayout.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView keep loading the URL, even after back() has called
            // finish().
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                LogHelper.eFile(TAG, Throwable(request.url.toString()))
                val url = request.url.toString()
                if (url.contains(backDelim)) {
                    back()
                }
                return false
            }

            // Older overload for platforms that do not call the request-based version; it does the
            // same check and returns the same result.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogHelper.eFile(TAG, Throwable(url.toString()))
                if (url?.contains(backDelim) == true) {
                    back()
                }
                return false
            }
        }
        // The id must be present, because URLEncoder.encode does not accept null. For example, the
        // id "a-b c" becomes threeDSServerTransId=a-b+c.
        val postData = "threeDSServerTransId=${URLEncoder.encode(threeDSServerTransId, "UTF-8")}"
        webViewLayout.postUrl(
            "https://pay.alfabank.ru/3dsserver/api/v1/client/gather",
            postData.toByteArray(Charset.forName("UTF-8"))
        )
    }

    /**
     * Runs on each matching URL, so it can run more than once; setResult comes before finish so
     * the caller receives RESULT_OK.
     */
    fun back() {
        setResult(Activity.RESULT_OK)
        finish()
    }


}
