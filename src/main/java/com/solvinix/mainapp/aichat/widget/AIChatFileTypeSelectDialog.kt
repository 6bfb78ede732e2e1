/*
 * Bottom sheet offering image and file upload choices; the builder's type key decides which rows
 * appear, and a tap reports the chosen key and then closes the sheet.
 */
package com.solvinix.mainapp.aichat.widget

import android.widget.LinearLayout
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class AIChatFileTypeSelectDialog(builder: AIChatFileTypeDialogBuilder) :
    BottomSheetDialog( builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_chat_upload_type)
        // The callback is read at tap time, so it can be set after the dialog is built; if it is
        // null the tap only dismisses.
        findViewById<QMUIRoundLinearLayout>(R.id.llImage)!!.onClick {
            builder.callback?.invoke("image_url")
            dismiss()
        }
        findViewById<QMUIRoundLinearLayout>(R.id.llFile)!!.onClick {
            builder.callback?.invoke("file_url")
            dismiss()
        }

        // Example: type "all_url" shows both rows, "image_url" shows only the image row, and any
        // other key hides both.
        findViewById<LinearLayout>(R.id.containerImage)!!.setVisible( builder.type == "image_url" || builder.type == "all_url")
        findViewById<LinearLayout>(R.id.containerFile)!!.setVisible( builder.type == "file_url" || builder.type == "all_url")

    }

    override fun onStart() {
        super.onStart()

        // 默认以折叠状态显示
        val behavior = behavior
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


}
