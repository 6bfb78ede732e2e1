/*
 * Checks that PermissionHelper.request asks the activity for exactly the given permission. A
 * denied result, fed back through onRequestPermissionsResult with the request code Robolectric
 * recorded, must reach the callback as a single false.
 */
package com.calnovio.common.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun deniedPermissionReachesCallbackAsFalse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        PermissionHelper.request(activity, arrayOf(Manifest.permission.RECORD_AUDIO),
            PermissionHelper.PermissionRequestCallback { answers += it })

        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Reusing the recorded request code makes the result answer the pending request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), answers)
    }
}
