package com.app.base.debug

import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/**
 * Asks whether to switch the server: confirming clears the stored data, stores the choice and
 * restarts the app ([ToolViewsConfirmListener]); cancelling puts the switch back ([ToolViewsDelayListener]).
 */
class ToolViewsRunAction(
    val fragment: DebugFragment,
    val isChecked: Boolean
) : Runnable {

    override fun run() {
        val confirm = ToolViewsConfirmListener(this)
        val cancel = ToolViewsDelayListener(this)
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(if (isChecked) "切换到测试服务器？本地数据将被清除，应用重新启动" else "切换到正式服务器？本地数据将被清除，应用重新启动")
            .setCancelable(false)
            .setPositiveButton("确定") { dialog, _ -> confirm.invoke(dialog as Dialog) }
            .setNegativeButton("取消") { dialog, _ -> cancel.invoke(dialog as Dialog) }
            .show()
    }
}
