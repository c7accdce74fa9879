/*
 * Receives SMS Retriever broadcasts and passes the first run of digits from a successfully
 * retrieved message to the listener that was set last. onReceive filters by action and status, and
 * getAuthCodeFromSms pulls out the code. The listener field is the only shared state. A code that
 * arrives before setAuthCodeListener is called, or after it is given null, is dropped without
 * error.
 */
package com.cylaria.clientapp.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSReceiver : BroadcastReceiver() {

    private var authCodeListener: AuthCodeReceiveListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val status: Status? = extras[SmsRetriever.EXTRA_STATUS] as Status?
            val statusCode: Int? = status?.statusCode
            // A null status, or any code other than SUCCESS such as a timeout, ends handling with
            // no callback.
            statusCode?.let {
                when (it) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                        getAuthCodeFromSms(message)?.let { code ->
                            authCodeListener?.onAuthCodeReceived(code)
                        }
                    }
                }
            }
        }
    }

    private fun getAuthCodeFromSms(message: String?): String? {
        message?.let {
            // Takes the first run of digits only. For example, "Your code is 4821, valid 5 min"
            // yields "4821", not "5". A message with no digits, or a null message, yields null and
            // no callback.
            val pattern = Pattern.compile("[0-9]+")
            val matcher = pattern.matcher(it)
            return if (matcher.find()) matcher.group() else null
        }
        return null
    }

    interface AuthCodeReceiveListener {

        fun onAuthCodeReceived(authCode: String)
    }

    fun setAuthCodeListener(authCodeListener: AuthCodeReceiveListener?) {
        this.authCodeListener = authCodeListener
    }
}
