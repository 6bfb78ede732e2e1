/*
 * On long press, copies the dialog's prompt to the clipboard and shows a confirmation toast.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ClipboardUtils

internal class PromptCopyListener(private val dialog: AIVideoPromptDetailDialog) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        ClipboardUtils.copyText(dialog.builder.data.prompt)
        ToastUtils2.show("复制成功")
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
