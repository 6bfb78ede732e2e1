/*
 * Hilt-managed application class. On start it hands the network library's session-expired reports
 * to the login-expired handler. It reads whether the agreement was accepted from stable storage
 * and opens the launcher screen.
 */
package com.solvinix.mainapp

import android.app.Activity
import android.content.Intent
import com.app.base.AppContext
import com.calnovio.library.net.NetLibary
import com.solvinix.mainapp.launcher.LauncherActivity
import com.solvinix.mainapp.login.LoginExpiredHandler
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ArchAppContext : HiltAppContext() {

    override fun onCreate() {
        super.onCreate()
        // Requests that find the session expired report to this handler.
        NetLibary.getInstance().apiHandler = LoginExpiredHandler
    }

    override fun isReadAgreementAccepted(): Boolean {
        // Missing key defaults to false, so a fresh install counts as not accepted.
        return AppContext.context.storageManager.get().stableStorage().getBoolean("is_read_agreement", false)
    }

    override fun navigateToLauncher(activity: Activity) {
        val intent = Intent(this, LauncherActivity::class.java)
        // NEW_TASK is needed because startActivity runs on the application context, not on an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
