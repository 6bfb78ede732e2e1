/*
 * Reads one phone contact for a page call in up to three steps. requestContact saves the call's id
 * and either picks at once or asks for READ_CONTACTS. The host must forward permission and
 * activity results to onRequestPermissionsResult and onActivityResult, which carry the flow on and
 * finally answer the page through answer. Only one call is tracked at a time, because a second
 * request overwrites the saved id.
 */
package com.talmevo.jsbridge.delegate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import com.talmevo.jsbridge.WebViewActivityCallback

/**
 * Lets the page read one contact: asks for the contacts permission, lets the user pick a phone
 * contact and answers the page's call with {name, phone} (code 1 when refused or cancelled).
 */
class ContactDelegate(private val activity: Activity, private val callback: WebViewActivityCallback) {

    /**
     * Empty until a request arrives, and answering with an empty id sends nothing to the page.
     */
    private var callbackId = ""

    fun requestContact(type: String, callbackId: String) {
        this.callbackId = callbackId
        if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pick()
        } else {
            activity.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_PERMISSION)
        }
    }

    private fun pick() {
        activity.startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK
        )
    }

    /**
     * An empty grant array, as when the dialog is interrupted, counts as refused.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_PERMISSION) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pick()
        } else {
            callback.answer(callbackId, 1, "没有通讯录权限")
        }
    }

    fun onPermissionResult(requestCode: Int, grantResults: IntArray) = onRequestPermissionsResult(requestCode, grantResults)

    fun onActivityResult(requestCode: Int, data: Intent?) {
        // These request codes differ from PhotoDelegate's, so a host can pass every result to both
        // delegates and each ignores the other's.
        if (requestCode != REQUEST_PICK) return
        // The result code is not checked: a cancelled pick brings no data and ends in the code 1
        // answer.
        val uri = data?.data
        if (uri == null) {
            callback.answer(callbackId, 1, "未选择联系人")
            return
        }
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Only the first row is read, and a null or empty cursor falls through to the failure
        // answer below.
        activity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val contact = mapOf("name" to cursor.getString(0), "phone" to cursor.getString(1))
                callback.answer(callbackId, 0, null, contact)
                // Returning here skips the failure answer, and use still closes the cursor.
                return
            }
        }
        callback.answer(callbackId, 1, "未读到联系人")
    }

    fun onContactResult(requestCode: Int, data: Intent?) = onActivityResult(requestCode, data)

    companion object {
        private const val REQUEST_PERMISSION = 0x4301
        private const val REQUEST_PICK = 0x4302
    }
}
