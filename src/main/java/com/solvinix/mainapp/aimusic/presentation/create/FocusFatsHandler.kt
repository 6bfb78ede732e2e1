/*
 * Click handler that shows one fixed toast message for any view.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

import com.app.base.widget.dialog.ToastUtils2

internal val focusFatsHandler: (View) -> Unit = {
    ToastUtils2.show("当前功能和模型只支持快速模式")
}
