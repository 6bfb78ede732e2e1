/*
 * Click handler that only shows a toast saying this feature and model need fast mode.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.app.base.widget.dialog.ToastUtils2

/**
 * 快速模式的聚焦功能 toast 提示
 */
internal object FocusFastClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        ToastUtils2.show("当前功能和模型只支持快速模式")
        return
    }
}
