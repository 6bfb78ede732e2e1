/*
 * Shows a bottom sheet for renaming a song. The input is focused on open and prefilled from
 * builder.text with the cursor at the end. Close hides the keyboard and dismisses without calling
 * back. Save rejects only zero-length input; otherwise it hides the keyboard, passes the text to
 * builder.callback, and dismisses.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.setOnClick
import com.app.base.widget.dialog.ToastUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

internal class AIMusicModifyNameDialog(builder: AIMusicTextInputDialog) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_music_modify_name)

        // Focus is requested immediately so the field is active once the sheet shows.
        val etMusicReName = findViewById<EditText>(R.id.etMusicReName)?.apply {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
        }

        // 关闭弹窗
        findViewById<ImageView>(R.id.tvMusicReNameClose)!!.setOnClick {
            SoftKeyboardUtils.hideSoftInput(etMusicReName)
            dismiss()
        }

        //确定
        findViewById<TextView>(R.id.tvMusicReNameSave)!!.setOnClick {
            // isEmpty rejects only zero-length text, so input made only of spaces is accepted and
            // passed on.
            if (etMusicReName!!.text.isEmpty()) {
                ToastUtils2.show("请输入要修改的名字")
            } else {
                SoftKeyboardUtils.hideSoftInput(etMusicReName)
                // The callback runs before dismiss, so it sees the dialog still showing.
                builder.callback?.invoke(findViewById<EditText>(R.id.etMusicReName)!!.text.toString())
                dismiss()
            }
        }

        // 初始数据
        val text = builder.text
        if (text != null) {
            etMusicReName?.run {
                setText(text)
                // Moving the selection to text.length puts the cursor after the prefilled name.
                // For a 5-character name it sits at index 5.
                setSelection(text.length)
            }
        }
    }
}
