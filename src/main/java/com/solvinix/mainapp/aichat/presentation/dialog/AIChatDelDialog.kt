/*
 * Delete-confirmation dialog that shows the builder's message as its title and sends both buttons
 * through DialogButtonClickListener, with index 0 for cancel and 1 for confirm.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.widget.TextView
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class AIChatDelDialog(builder: ConfirmDeleteDialog): BaseDialog(builder.context,
    useDarkStatusStyle = true,
    style = builder.style) {

    init {
        setContentView(R.layout.dialog_ai_chat_del)
        setDialogAlpha(1f)//设置透明度
        setBackgroundAlpha(1f)//设置背景透明度
        // These lookups are non-null asserted, so the layout must contain tvTitle, tvCancel and
        // tvOK or construction throws.
        findViewById<TextView>(R.id.tvTitle)!!.setText(builder.message)
        //取消
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(DeleteDialogClickListener(0, this, builder))
        //确定
        findViewById<TextView>(R.id.tvOK)!!.setOnClickListener(DeleteDialogClickListener(1, this, builder))
    }
}
