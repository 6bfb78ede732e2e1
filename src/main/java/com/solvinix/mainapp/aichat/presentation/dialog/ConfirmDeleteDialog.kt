/*
 * DialogBuilder subclass holding a preset message and a nullable confirm callback, both mutable.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class ConfirmDeleteDialog(context: Context) : DialogBuilder(context) {
    var message: String = "确定删除当前对话吗？"
    var onConfirm: (() -> Unit)? = null
}
