package com.solvinix.mainapp.upgrade

import android.app.Activity
import com.solvinix.mainapp.data.model.UpgradeData
import java.io.File

/** What the upgrade flow of [AppUpgradeChecker] shows the user and does with the package. */
interface UpgradeInteractor {

    /** Offers [upgradeInfo]; [onCancel] when ignored, [onUpgrade] when the user upgrades. */
    fun showUpgradeDialog(activity: Activity, upgradeInfo: UpgradeData, onCancel: () -> Unit, onUpgrade: () -> Unit)

    fun showDownloadingDialog(activity: Activity, forceUpgrade: Boolean)

    fun dismissDownloadingDialog()

    /** The download failed: [onCancel] gives up, [onRetry] downloads again. */
    fun showDownloadingFailedTips(
        activity: Activity,
        forceUpgrade: Boolean,
        e: UpgradeException,
        onCancel: () -> Unit,
        onRetry: () -> Unit
    )

    /** The package is downloaded: it is offered for installation. */
    fun onApkDownloaded(file: File)
}
