/*
 * Copies a code block's raw text to the clipboard when its copy button is clicked. The text is
 * read from a tag on the block container, and a toast confirms the copy.
 */
package com.solvinix.mainapp.aichat.markdown

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

//复制按钮点击事件
internal class CodeCopyListener(
    private val button: ImageButton,
    index: Int,
    private val container: FrameLayout
) : View.OnClickListener {
    /**
     * Returns silently if no String is stored under the raw-text tag.
     */
    override fun onClick(v: View) {
        // 从tag读取代码文本
        val codeText = container.getTag(R.id.tag_code_block_raw_text) as? String ?: return
        val cm = button.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("code", codeText)
        cm.setPrimaryClip(clip)
        ToastUtils2.show("复制成功")
    }
}
