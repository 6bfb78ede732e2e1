/*
 * On click, opens the create dialog with a null argument, only when
 * AccountUtils.ensureAccountReady accepts the activity's navigator.
 */
package com.solvinix.mainapp.aimusic

import android.view.View
import com.solvinix.mainapp.utils.AccountUtils

internal class AIMusicActivitySetUpHeaderAction(
    private val activity: AIMusicActivity
) : (View) -> Unit {
    override fun invoke(e: View) {
        val isReady = AccountUtils.ensureAccountReady(activity.mMainNavigator)
        if (isReady) {
            activity.showCreateDialog(null)
        }
    }
}
