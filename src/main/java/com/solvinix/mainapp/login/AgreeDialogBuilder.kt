/*
 * Holds the callback that AgreeDialog runs when the user confirms.
 */
package com.solvinix.mainapp.login

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

/**
 * 用户协议弹窗Builder
 */
class AgreeDialogBuilder(context: Context) : DialogBuilder(context) {
    /**
     * Defaults to a no-op, so confirming without setOnAgree does nothing extra.
     */
    var onAgree: () -> Unit = {}
        private set

    fun setOnAgree(onAgree: () -> Unit) {
        this.onAgree = onAgree
    }
}
