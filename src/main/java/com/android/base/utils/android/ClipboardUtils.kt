package com.android.base.utils.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.app.base.AppContext

/** Plain text on the system clipboard. */
object ClipboardUtils {

    private fun manager() = AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun copyText(text: CharSequence?) {
        manager().setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /** The clipboard's text, or "" when it holds none. */
    @JvmStatic
    fun getText(): String = manager().primaryClip?.takeIf { it.itemCount > 0 }
        ?.getItemAt(0)?.coerceToText(AppContext.context)?.toString() ?: ""
}
