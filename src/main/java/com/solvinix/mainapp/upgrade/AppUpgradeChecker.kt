/*
 * Runs the in-app upgrade flow as a process-wide singleton. processUpdateInfo (or checkUpgrade)
 * stores the upgrade data and asks the UpgradeInteractor to show the upgrade dialog. Confirming
 * that dialog calls doUpdate, which shows a downloading dialog and starts UpgradeService with the
 * URL and version. processOnDownloadingFileFailed and processOnDownloadingFileSuccessful handle
 * the download result. Every UI step goes through runOnTopActivity. An interactor must be set
 * before any other call.
 */
package com.solvinix.mainapp.upgrade

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.solvinix.mainapp.data.model.UpgradeData
import java.io.File

object AppUpgradeChecker {

    private var upgradeInteractor: UpgradeInteractor? = null
    /**
     * Set only by processUpdateInfo when isUpgrade is true. doUpdate and the failure handler read
     * it, so calling either of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var upgradeInfo: UpgradeData

    /**
     * Runs function now if there is a top activity. Otherwise it registers a one-shot
     * AppStatusListener that runs function on the next foreground event.
     */
    private fun runOnTopActivity(function: (Activity) -> Unit) {
        ActivityUtils.getTopActivity()?.let {
            function(it)
        } ?: AppUtils.registerAppStatusChangedListener(AppStatusListener(function))
    }

    fun doUpdate() {
        runOnTopActivity { activity ->
            getUpgradeInteractor().showDownloadingDialog(activity, upgradeInfo.forceUpgrade)
        }
        val context = Utils.getApp()
        val downloadUrl = upgradeInfo.downloadUrl
        val version = upgradeInfo.version
        // The service starts only when both the URL and the version pass the isEmpty checks. The
        // downloading dialog has been requested either way.
        if ((!UpgradeService.isEmpty(downloadUrl) && !UpgradeService.isEmpty(version))) {
            val intent = Intent(context, UpgradeService::class.java)
            intent.putExtra("url_key", downloadUrl)
            intent.putExtra("version_key", version)
            intent.putExtra("digital_abstract_key", "")
            context.startService(intent)
        }
    }

    fun getUpgradeInteractor(): UpgradeInteractor =
        upgradeInteractor ?: throw NullPointerException("You have to set UpgradeInteractor first")

    fun setUpgradeInteractor(upgradeInteractor: UpgradeInteractor) {
        this.upgradeInteractor = upgradeInteractor
    }

    // The names HomeActivity calls: init = setUpgradeInteractor, checkUpgrade = processUpdateInfo.
    fun init(upgradeInteractor: UpgradeInteractor) = setUpgradeInteractor(upgradeInteractor)

    fun checkUpgrade(upgradeInfo: UpgradeData) = processUpdateInfo(upgradeInfo)


    fun processOnDownloadingFileFailed(e: UpgradeException) {
        getUpgradeInteractor().dismissDownloadingDialog()
        runOnTopActivity { activity ->
            val forceUpgrade = upgradeInfo.forceUpgrade
            getUpgradeInteractor().showDownloadingFailedTips(
                activity,
                forceUpgrade,
                e,
                {
                    // Only optional upgrades dismiss here. A forced upgrade keeps its state.
                    if (!forceUpgrade) {
                        getUpgradeInteractor().dismissDownloadingDialog()
                    }
                },
                {
                    doUpdate()
                })
        }
    }

    fun processOnDownloadingFileSuccessful(desFile: File) {
        desFile?.let { file ->
            getUpgradeInteractor().onApkDownloaded(file)
            getUpgradeInteractor().dismissDownloadingDialog()
            runOnTopActivity {
            }
        }
    }

    fun processUpdateInfo(upgradeInfo: UpgradeData) {
        // Ignores new upgrade info while UpgradeService is already running.
        if (ServiceUtils.isServiceRunning(UpgradeService::class.java.name)) return
        if (upgradeInfo.isUpgrade) {
            this.upgradeInfo = upgradeInfo
            runOnTopActivity {
                getUpgradeInteractor().showUpgradeDialog(
                    it, upgradeInfo,
                    {},
                    {
                        // Checks again when the button is tapped, so a download that started after
                        // the dialog opened is not started a second time.
                        if (!ServiceUtils.isServiceRunning(UpgradeService::class.java.name)) {
                            doUpdate()
                        }
                    })
            }
        }
    }
}
