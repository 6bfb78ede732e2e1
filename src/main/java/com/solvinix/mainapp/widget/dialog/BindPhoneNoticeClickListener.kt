/*
 * Handles a tap according to kind. Kind 0 calls the owning MessageDialog's onDismiss, kind 1 does
 * the same and also reads its message, and kind 2 dismisses the owning BindPhoneNoticeDialog.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View

class BindPhoneNoticeClickListener(kind: Int, owner: Any) : View.OnClickListener {
    val kind: Int = kind
    val owner: Any = owner

    override fun onClick(view: View) {
        // The owner is cast to the type each kind expects, so a mismatched kind and owner pair
        // throws ClassCastException.
        when (this.kind) {
            0 -> (this.owner as MessageDialog).onDismiss?.invoke()
            2 -> (this.owner as BindPhoneNoticeDialog).dismiss()
            1 -> {
                (this.owner as MessageDialog).onDismiss?.invoke()
                val fromPage = (this.owner as MessageDialog).message
                HashMap<String, String>().apply {
                    put("page", fromPage)
                    put("type", "button")
                    put("name", "binding_phone")
                }
            }
            else -> throw NullPointerException()
        }

    }
}
