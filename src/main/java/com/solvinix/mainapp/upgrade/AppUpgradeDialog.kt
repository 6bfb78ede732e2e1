/*
 * Full-screen, non-cancelable upgrade dialog filled from an AppUpgradeDialogBuilder. It shows the
 * log and the button labels, and its upgrade button runs builder.doUpgrade.
 */
package com.solvinix.mainapp.upgrade

import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R
import kotlin.system.exitProcess

class AppUpgradeDialog(builder: AppUpgradeDialogBuilder) :
    BaseDialog(builder.context, true, builder.style) {

    private var forceUpgrade = false

    init {
        setContentView(R.layout.dialog_upgrade)

        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        forceUpgrade = builder.isForceUpgrade
        findViewById<TextView>(R.id.tvUpgradeLog).text = builder.upgradeLog
        findViewById<TextView>(R.id.tvIgnore).text = builder.ignoreText
        findViewById<TextView>(R.id.tvUpgrade).text = builder.upgradeText

        findViewById<TextView>(R.id.tvUpgrade).onClick {
            builder.doUpgrade.invoke()
        }
        findViewById<TextView>(R.id.tvIgnore).onClick {
            if (forceUpgrade) {
                // For a forced upgrade, tapping ignore ends the whole process instead of
                // dismissing the dialog.
                exitProcess(0)
            }
            this.dismiss()
        }
        setCancelable(false)
    }

    /**
     * Closes the dialog only when the upgrade is not forced.
     */
    fun dismissIfAllowed() {
        if (forceUpgrade) return
        dismiss()
    }
}
