/*
 * When a popup closes, waits 100 ms and then turns the dialog's sport arrow back to zero rotation.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import com.solvinix.mainapp.main.R

internal class ArrowResetDismissListener(private val dialog: AIVideoExtendDialog) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // The arrow view must exist at dismiss time, since the first lookup is asserted non-null.
        dialog.findViewById<ImageView>(R.id.ivVideoExtendMJSportArrow)!!.postDelayed({
            // Looked up again inside the delayed block, and only rotated if still found.
            val arrow = dialog.findViewById<ImageView>(R.id.ivVideoExtendMJSportArrow)
            arrow?.let {
                it.rotation = 0f
            }
        }, 100)
    }
}
