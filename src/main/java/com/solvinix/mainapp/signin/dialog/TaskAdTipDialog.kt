/*
 * Shows a full-screen tip dialog with a count taken from its builder. The OK button runs the
 * builder's confirm callback and then dismisses the dialog, while the close icon only dismisses
 * it.
 */
package com.solvinix.mainapp.signin.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class TaskAdTipDialog(builder: TaskAdTipDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_task_ad_tip)

        setWidthPercent(1f)
        setHeightPercent(1f)

        ViewUtils.onClick(findViewById<TextView>(R.id.btnTaskAdTipOK)) {
            builder.onConfirm.invoke()
            dismiss()
        }

        ViewUtils.onClick(findViewById<ImageView>(R.id.btnTaskAdTipClose)) {
            dismiss()
        }

        val lingli = findViewById<TextView>(R.id.tvTaskAdTipLingliCount)
        lingli.text = builder.lingliCount.toString()

        // Building the dialog writes false to the stored show_today_sign_in flag, so the flag is
        // cleared even if the dialog is never shown.
        AppContext.storageManager().stableStorage().putBoolean("show_today_sign_in", false)
    }
}
