/*
 * Shows a full-screen user agreement dialog built from an AgreeDialogBuilder, whose context, style
 * and onAgree callback it reads. Three description texts each open a browser route with a
 * different agreement document address. Confirm runs onAgree and then dismisses, while cancel only
 * dismisses.
 */
package com.solvinix.mainapp.login

import android.widget.TextView
import app.util.text.TextHelper
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 用户协议弹窗
 */
class AgreeDialog(builder: AgreeDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {
    init {
        this.setContentView(R.layout.dialog_login_agree)
        this.setWidthPercent(1f)
        this.setHeightPercent(1f)

        val tvDes1 = findViewById<TextView>(R.id.accountWxTvDes1)
        ViewUtils.onClick(tvDes1) {
            TextHelper.navigateArouter(it, "it", "/app_browser/browser", "url_key",
                "https://docs.example/docx/agreement-1")
        }

        val tvDes2 = findViewById<TextView>(R.id.accountWxTvDes2)
        // tvDes2 uses the QMUI onClick extension, while tvDes1 and tvDes3 use ViewUtils.onClick.
        tvDes2.onClick {
            TextHelper.navigateArouter(it, "it", "/app_browser/browser", "url_key",
                "https://docs.example/docx/agreement-2")
        }

        val tvDes3 = findViewById<TextView>(R.id.accountWxTvDes3)
        ViewUtils.onClick(tvDes3) {
            TextHelper.navigateArouter(it, "it", "/app_browser/browser", "url_key",
                "https://docs.example/docx/agreement-3")
        }

        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        // onAgree runs before dismiss, so the callback fires while the dialog is still showing.
        // Cancel never calls it.
        ViewUtils.onClick(tvConfirm) {
            builder.onAgree.invoke()
            dismiss()
        }

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        ViewUtils.onClick(tvCancel) {
            dismiss()
        }
    }
}
