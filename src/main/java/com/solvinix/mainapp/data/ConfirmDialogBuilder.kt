/*
 * Holds the settings that a confirm dialog reads: texts, callbacks, color and width ratio. All of
 * them are mutable and can be set through the properties or through the setter methods below.
 */
package com.solvinix.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class ConfirmDialogBuilder(context: Context) : DialogBuilder(context) {

    var title: String = ""
    /**
     * Null by default and assigned by setConfirm; cancel has only its property setter.
     */
    var confirm: (() -> Unit)? = null
    var cancel: (() -> Unit)? = null
    var confirmText: String = "删除"
    var message: String = ""
    var confirmColor: Int = 0

    // 宽度比例
    var widthPercent: Float = 1f

    // Setter forms that callers use beside the properties; JVM names kept apart from the
    // property setters.
    @JvmName("title") fun setTitle(title: String) { this.title = title }
    @JvmName("message") fun setMessage(message: String) { this.message = message }
    @JvmName("confirmText") fun setConfirmText(text: String) { confirmText = text }
    @JvmName("widthPercent") fun setWidthPercent(percent: Float) { widthPercent = percent }
    @JvmName("confirm") fun setConfirm(action: () -> Unit) { confirm = action }

}
