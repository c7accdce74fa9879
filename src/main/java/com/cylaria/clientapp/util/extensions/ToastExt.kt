/*
 * Toast shortcuts for contexts and fragments. Every overload ends in Context.toast(String,
 * length): string resources are resolved first, the Long variants pass LENGTH_LONG, and fragment
 * versions use requireContext(), which throws if the fragment is not attached.
 */
package com.cylaria.clientapp.util.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.toast(string: String, toastLength: Int = Toast.LENGTH_SHORT) {
    // Toast.makeText needs a thread with a Looper, normally the main thread.
    Toast.makeText(this, string, toastLength).show()
}

fun Context.toast(@StringRes stringId: Int, toastLength: Int = Toast.LENGTH_SHORT) {
    toast(this.getString(stringId), toastLength)
}


fun Fragment.toast(string: String) {
    this.requireContext().toast(string)
}

fun Fragment.toast(@StringRes stringId: Int) {
    this.requireContext().toast(stringId)
}


fun Context.toastLong(string: String) {
    toast(string, Toast.LENGTH_LONG)
}

fun Context.toastLong(@StringRes stringId: Int) {
    toast(stringId, Toast.LENGTH_LONG)
}


fun Fragment.toastLong(string: String) {
    this.requireContext().toastLong(string)
}

fun Fragment.toastLong(@StringRes stringId: Int) {
    this.requireContext().toastLong(stringId)
}
