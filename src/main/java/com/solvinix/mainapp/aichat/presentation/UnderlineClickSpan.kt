/*
 * Draws a clickable span underlined in the app's main colour, and a click on it calls the adapter
 * listener's onUpgrade.
 */
package com.solvinix.mainapp.aichat.presentation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.solvinix.mainapp.main.R

class UnderlineClickSpan(val adapter: AIChatAdapter) : ClickableSpan() {
    override fun onClick(textView:View) {
        adapter.clickListener?.onUpgrade()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link styling first, so the underline and colour set below
        // override it.
        super.updateDrawState(ds)
        // 显示下划线
        ds.isUnderlineText = true
        ds.color = AndroidUiUtils.getColorCompat(AppContext.getContext(), R.color.app_main)
    }
}
