/*
 * DialogBuilder subclass holding nullable text, empty at first, and an optional callback that
 * takes a String.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

/**
 * AI音乐文本输入提示框
 */
class AIMusicTextInputDialog(context: Context) : DialogBuilder(context) {
    var text: String? = ""
    var callback: ((String) -> Unit)? = null
}
