/*
 * Shows a full-screen complaint dialog that takes its context, style and callbacks from a
 * ConfirmCancelDialog. The tvConfirm button runs the confirm callback and the tvGoWXService button
 * runs the cancel callback, and each then closes the dialog.
 */
package com.solvinix.mainapp.widget.dialog

import android.widget.TextView
import com.android.base.utils.android.views.applyStyle
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class ComplainDialog(builder: ConfirmCancelDialog) : BaseDialog(
    builder.context, true, builder.style
) {
    init {
        setContentView(R.layout.dialog_complain)
        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        findViewById<TextView>(R.id.tvConfirm).applyStyle()
        findViewById<TextView>(R.id.tvConfirm).onClick {
            // A null callback is skipped, so the button then only dismisses.
            builder.confirm?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvGoWXService).onClick {
            builder.cancel?.invoke()
            dismiss()
        }
    }
}
