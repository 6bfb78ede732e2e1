/*
 * A zero-argument action that shows a fixed toast saying a generation task is already running.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.widget.dialog.ToastUtils2
import kotlin.jvm.internal.Lambda

object StreamBusyToastAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ToastUtils2.show("有正在生成的任务...")
    }
}
