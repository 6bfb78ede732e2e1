/*
 * Bottom-sheet menu with three rows: one runs the builder's primaryAction, one runs its
 * secondaryAction, and one only closes. Every row dismisses the sheet after its action. When the
 * sheet starts, it opens fully expanded and attaches a DetailMoreSheetCallback bound to this
 * dialog.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.FrameLayout
import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

/**
 * AI视频详情更多布局
 */
class AIVideoDetailMoreDialog(
    val builder: AIVideoDialogBuilder
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_video_detail_more)
        // Both actions are nullable, so a row whose action is missing still closes the sheet.
        findViewById<TextView>(R.id.tvAIVideoShareDownload)!!.onClick {
            builder.primaryAction?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvAIVideoDetailMoreComplain)!!.onClick {
            builder.secondaryAction?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvAIVideoDetailCancel)!!.onClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 完全展开
        behavior?.let {
            // Without this, the sheet may first appear at its collapsed peek height.
            it.setState(BottomSheetBehavior.STATE_EXPANDED)
            it.addBottomSheetCallback(DetailMoreSheetCallback(this@AIVideoDetailMoreDialog))
        }
    }
}
