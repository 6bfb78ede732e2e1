/*
 * Rename dialog that prefills etName from the builder text and, on confirm, passes the entered
 * text to the builder callback, rejecting empty input with a toast. Both buttons hide the soft
 * keyboard before dismissing.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.widget.EditText
import android.widget.TextView
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onSingleClick
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

class AIChatModifyNameDialog(builder: TextInputDialog) : BaseDialog(builder.context, true, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_chat_modify_name)
        setDialogAlpha(1.0f) //设置透明度
        setBackgroundAlpha(1.0f) //设置背景透明度

        findViewById<EditText>(R.id.etName)?.apply {
            requestFocus()
            setFocusable(true)
            setFocusableInTouchMode(true)
        }

        //取消
        findViewById<TextView>(R.id.tvCancel)!!.onSingleClick {
            SoftKeyboardUtils.hideSoftInput(this@AIChatModifyNameDialog.findViewById<EditText>(R.id.etName))
            dismiss()
        }
        //确定
        this@AIChatModifyNameDialog.findViewById<TextView>(R.id.tvOK)!!.onSingleClick {
            // Only an empty string is rejected; whitespace passes, e.g. " " has length 1 and
            // reaches the callback.
            if (this@AIChatModifyNameDialog.findViewById<EditText>(R.id.etName)!!.text.length == 0) {
                ToastUtils2.showToast("请输入要修改的名字")
                return@onSingleClick
            }
            SoftKeyboardUtils.hideSoftInput(this@AIChatModifyNameDialog.findViewById<EditText>(R.id.etName))

            // The callback is nullable, so with no callback the dialog just closes.
            builder.callback?.invoke(this@AIChatModifyNameDialog.findViewById<EditText>(R.id.etName)!!.text.toString())
            dismiss()
        }
        //默认输入内容
        builder.text?.let {
            findViewById<EditText>(R.id.etName)?.apply {
                setText(it)
                // Puts the cursor after the prefilled text, e.g. at index 5 for a five-letter
                // name.
                setSelection(it.length)
            }
        }
    }
}
