/*
 * Casts each value it observes to Boolean, and dismisses the bind-phone dialog whenever that value
 * is true.
 */
package com.solvinix.mainapp.widget.dialog

import androidx.lifecycle.Observer

class BindPhoneDismissObserver<T>(private val dialog: BindPhoneNoticeDialog) : Observer<T> {
    override fun onChanged(t: T) {
        val shouldDismiss = t as Boolean
        if (shouldDismiss) {
            dialog.dismiss()
        }
    }
}
