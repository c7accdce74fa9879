package com.cylaria.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.security.MessageDigest
import java.util.Locale

/**
 * Network state and small formatting helpers, bound to the application context.
 */
class Utils(private val context: Context) {

    fun isOnline(): Boolean = isOnline(context)

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [text].
     */
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }

    companion object {
        /**
         * True when the active network can reach the internet.
         */
        fun isOnline(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /**
         * Two decimals with the device locale's separator: 1500.5 gives "1500,50" in a Russian locale.
         */
        fun formatPrice(price: Double): String = String.format(Locale.getDefault(), "%.2f", price)
    }
}
