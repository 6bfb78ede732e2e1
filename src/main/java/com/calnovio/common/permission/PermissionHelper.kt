/*
 * Finds an activity from the host and checks each permission. Only when some are missing and an
 * activity exists, it registers a one-time launcher under a fresh key, launches it for the missing
 * ones, and unregisters it when the answer arrives. The listener gets one result per permission
 * asked, in the order given.
 */
package com.calnovio.common.permission

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks Android for runtime permissions and calls back with the answer. The host may be an
 * activity, a fragment or a context that wraps an activity.
 */
object PermissionHelper {

    /** The answer of a request: [granted] is true only if every permission asked for is granted. */
    fun interface PermissionRequestCallback {
        fun result(granted: Boolean)
    }

    /** The answer of a request with the permissions and their grant results. */
    fun interface CheckRequestPermissionsListener {
        fun onCheckRequestPermissionsResult(granted: Boolean, permissions: Array<out String>?, grantResults: IntArray?)
    }

    /**
     * Gives every registration its own key, so requests made at the same time don't share a
     * launcher.
     */
    private val requestSeq = AtomicInteger()

    @JvmStatic
    fun request(host: Any, permissions: Array<String>, callback: PermissionRequestCallback) {
        request(host, permissions, CheckRequestPermissionsListener { granted, _, _ -> callback.result(granted) })
    }

    @JvmStatic
    fun request(host: Any, permissions: Array<String>, listener: CheckRequestPermissionsListener) {
        val activity = when (host) {
            is Fragment -> host.activity
            is Context -> findActivity(host)
            else -> null
        }
        // Takes the activity if found, else the fragment's context, else the host cast to Context.
        // A host that is neither a fragment nor a context throws ClassCastException here.
        val context: Context = activity ?: (host as? Fragment)?.requireContext() ?: host as Context
        val before = IntArray(permissions.size) { ContextCompat.checkSelfPermission(context, permissions[it]) }
        val missing = permissions.filterIndexed { i, _ -> before[i] != PackageManager.PERMISSION_GRANTED }
        // With nothing to ask, or no activity to ask from, the listener hears at once with the
        // current results.
        if (missing.isEmpty() || activity == null) {
            listener.onCheckRequestPermissionsResult(missing.isEmpty(), permissions, before)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "calnovio_permission_" + requestSeq.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { answer ->
            launcher?.unregister()
            val after = IntArray(permissions.size) {
                // Only the missing permissions were launched, so one granted before counts as
                // granted even though the answer map lacks it.
                if (before[it] == PackageManager.PERMISSION_GRANTED || answer[permissions[it]] == true) {
                    PackageManager.PERMISSION_GRANTED
                } else {
                    PackageManager.PERMISSION_DENIED
                }
            }
            listener.onCheckRequestPermissionsResult(
                after.all { it == PackageManager.PERMISSION_GRANTED }, permissions, after
            )
        }
        launcher.launch(missing.toTypedArray())
    }

    /**
     * Unwraps ContextWrapper layers until a ComponentActivity appears; a chain without one, such
     * as the application context, gives null.
     */
    private fun findActivity(context: Context): ComponentActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is ComponentActivity) return c
            c = c.baseContext
        }
        return null
    }
}
