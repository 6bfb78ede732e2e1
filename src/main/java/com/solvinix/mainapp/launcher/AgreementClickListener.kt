/*
 * On tap, records in stable storage that the agreement was read, closes the dialog, then
 * initializes the app and starts the launcher's init tasks.
 */
package com.solvinix.mainapp.launcher

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.widget.dialog.AppAgreementDialog

class AgreementClickListener(
    private val activity: LauncherActivity,
    private val dialog: AppAgreementDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppContext.dataContext().stableStorage()
            .putBoolean("is_read_agreement", true)
        dialog.dismiss()
        // initialize() runs before startInitTasks, so those tasks start on an already initialized
        // app.
        AppContext.appInitializer().initialize()
        LauncherActivity.startInitTasks(activity)
    }
}
