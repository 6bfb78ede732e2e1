/*
 * Android dialogs for the upgrade flow: an offer dialog built from the upgrade data, and one
 * loading dialog held while the package downloads. After a failed download, an alert offers retry
 * or cancel, and a finished package is sent off in an install intent. With a forced upgrade, back
 * and outside taps cannot cancel the loading and failure dialogs.
 */
package com.solvinix.mainapp.upgrade

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import com.android.base.app.dialog.LoadingDialog
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.solvinix.mainapp.data.model.UpgradeData
import java.io.File

/** The app's upgrade screens: [AppUpgradeDialog], a loading dialog while downloading, a retry prompt. */
class AppUpgradeInteractor : UpgradeInteractor {

    /**
     * Holds the one loading dialog kept at a time; it is null when none is showing.
     */
    private var downloadingDialog: Dialog? = null

    override fun showUpgradeDialog(activity: Activity, upgradeInfo: UpgradeData, onCancel: () -> Unit, onUpgrade: () -> Unit) {
        val builder = AppUpgradeDialogBuilder(activity).apply {
            isForceUpgrade = upgradeInfo.forceUpgrade
            upgradeLog = upgradeInfo.updateLog
            doUpgrade = onUpgrade
        }
        AppUpgradeDialog(builder).apply {
            // Every dismissal of the offer dialog, whatever its cause, reports onCancel.
            setOnDismissListener { onCancel() }
            show()
        }
    }

    override fun showDownloadingDialog(activity: Activity, forceUpgrade: Boolean) {
        // Closing any previous loading dialog first keeps a second call from leaving an
        // unreachable dialog on screen.
        dismissDownloadingDialog()
        downloadingDialog = LoadingDialog(activity).apply {
            setMessage("正在下载新版本…")
            setCancelable(!forceUpgrade)
            show()
        }
    }

    override fun dismissDownloadingDialog() {
        downloadingDialog?.dismiss()
        downloadingDialog = null
    }

    override fun showDownloadingFailedTips(
        activity: Activity,
        forceUpgrade: Boolean,
        e: UpgradeException,
        onCancel: () -> Unit,
        onRetry: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle("下载失败")
            .setMessage(e.message ?: "新版本下载失败，请重试")
            .setCancelable(!forceUpgrade)
            .setPositiveButton("重试") { _, _ -> onRetry() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }

    override fun onApkDownloaded(file: File) {
        val context = Utils.getApp()
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity,
        // starts the installer; the read grant lets the installer open the file URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(UriUtils.file2Uri(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
