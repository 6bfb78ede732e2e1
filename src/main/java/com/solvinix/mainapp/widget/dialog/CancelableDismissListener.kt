package com.solvinix.mainapp.widget.dialog

import android.view.View

internal class CancelableDismissListener(
    private val dialog: BindPhoneNoticeDialog,
    private val content: MessageDialog
) : View.OnClickListener {
    /**
     * Dismisses only when content.cancelable is true; otherwise the click does nothing.
     */
    override fun onClick(v: View?) {
        if (content.cancelable) {
            dialog.dismiss()
        }
    }
}
