package com.cylaria.clientapp.util.permissions

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cylaria.clientapp.R
import java.lang.ref.WeakReference

/**
 * Checks and requests runtime permissions for a fragment:
 * `from(fragment).request(Permission.Camera).rationale(text).checkPermission { granted -> }`.
 * Create it while the fragment is being created, because it registers an activity result
 * launcher. Each checkPermission uses and then forgets the permissions and rationale given
 * before it.
 */
class PermissionManager private constructor(fragment: Fragment) {

    private val fragmentReference = WeakReference(fragment)

    private val requested = linkedSetOf<String>()
    private var rationale: String? = null
    private var callback: ((Boolean) -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> deliver(results.values.all { it }) }

    fun request(vararg permission: Permission): PermissionManager {
        permission.forEach { requested.addAll(it.permissions) }
        return this
    }

    fun rationale(message: String): PermissionManager {
        rationale = message
        return this
    }

    /**
     * Calls back with true when every requested permission is (or becomes) granted, false when
     * the user refuses any of them.
     */
    fun checkPermission(callback: (Boolean) -> Unit) {
        val fragment = fragmentReference.get() ?: return
        this.callback = callback
        val context = fragment.requireContext()
        val missing = requested.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        val message = rationale
        when {
            missing.isEmpty() -> deliver(true)
            message != null && missing.any { fragment.shouldShowRequestPermissionRationale(it) } ->
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.OK) { _, _ -> launcher.launch(missing) }
                    .setNegativeButton(R.string.cancel) { _, _ -> deliver(false) }
                    .show()
            else -> launcher.launch(missing)
        }
    }

    private fun deliver(granted: Boolean) {
        val callback = this.callback
        requested.clear()
        rationale = null
        this.callback = null
        callback?.invoke(granted)
    }

    companion object {
        fun from(fragment: Fragment) = PermissionManager(fragment)
    }
}
