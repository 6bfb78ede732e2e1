package com.solvinix.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

/**
 * Mutable settings for the confirm-style dialogs, filled in by the builder lambda of the show
 * helpers.
 */
class ConfirmDialogBuilder(context: Context) : DialogBuilder(context) {

    var title: String = ""
    var confirm: (() -> Unit)? = null
    var cancel: (() -> Unit)? = null
    var confirmText: String = "删除"
    var message: String = ""
    var confirmColor: Int = 0

    // 宽度比例
    var widthPercent: Float = 1f

}
