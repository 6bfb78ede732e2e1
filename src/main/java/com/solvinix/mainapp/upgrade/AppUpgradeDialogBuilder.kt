/*
 * Mutable settings that AppUpgradeDialog reads once when it is built. doUpgrade stays a no-op
 * until it is assigned.
 */
package com.solvinix.mainapp.upgrade

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class AppUpgradeDialogBuilder(context: Context) : DialogBuilder(context) {

    var isForceUpgrade = false
    var upgradeLog: String = ""
    var ignoreText: String = "忽略"
    var upgradeText: String = "立即更新"
    var doUpgrade: () -> Unit = {}

}
