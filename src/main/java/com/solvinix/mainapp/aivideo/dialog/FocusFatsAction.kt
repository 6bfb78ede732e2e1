/*
 * Click action for the forced fast-mode mask; it only shows a toast.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View
import com.app.base.widget.dialog.ToastUtils2

internal object FocusFatsAction : (View) -> Unit {
    override fun invoke(view: View) {
        ToastUtils2.show("当前功能和模型只支持快速模式")
    }
}
