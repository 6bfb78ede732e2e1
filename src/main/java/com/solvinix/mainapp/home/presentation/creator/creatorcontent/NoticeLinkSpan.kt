/*
 * Styles clickable text in CreatorNoticeDialog. The super call applies the default link look
 * first, so the underline and colour overrides must come after it.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.main.R

// 链接文字去掉下划线并使用提示文字颜色，点击不做处理
class NoticeLinkSpan(
    private val dialog: CreatorNoticeDialog
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = AndroidUiUtils.getColorCompat(dialog.context, R.color.notice_text_color)
    }

    override fun onClick(widget: View) {
    }
}
