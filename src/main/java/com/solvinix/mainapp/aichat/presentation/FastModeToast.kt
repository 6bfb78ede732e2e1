/*
 * View callback that ignores its view and shows a toast saying the current feature and model
 * support only fast mode.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.app.base.widget.dialog.ToastUtils2

internal object FastModeToast : Function1<View, Unit> {

    override fun invoke(it: View) {
        ToastUtils2.show("当前功能和模型只支持快速模式")
    }
}
