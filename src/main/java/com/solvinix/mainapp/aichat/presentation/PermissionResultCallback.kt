/*
 * Handles the result of the recording permission request. On success it clears the stored refusal
 * flag, then either opens the speech page after a delay or initialises voice, depending on ready.
 * On refusal, the view model decides whether the refusal counts, and the stored flag separates a
 * first refusal from later ones.
 */
package com.solvinix.mainapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper
import kotlinx.coroutines.launch
import com.app.base.widget.dialog.showConfirmDialog

class PermissionResultCallback(
    private val fragment: AIChatFragment,
    private val ready: Boolean
) : PermissionHelper.PermissionRequestCallback {
    override fun result(isOk: Boolean) {
        if (isOk) {
            // Clearing the flag on success means a later refusal is treated as a first refusal
            // again.
            AppContext.storageManager().stableStorage().putBoolean("isRefuseRecodePermission", false)
            // ready selects between opening the speech page, inside the fragment's lifecycle
            // scope, and calling voiceInit directly.
            if (ready) {
                fragment.lifecycleScope.launch { openSpeechPageAfterDelay(fragment, true) }
            } else {
                fragment.voiceInit()
            }
        } else {
            // The first refusal reported by isRefuseRecodePermission only stores the flag. Later
            // ones reach the showConfirmDialog call.
            if (fragment.chatViewModel.isRefuseRecodePermission(fragment.requireActivity())) {
                if (AppContext.storageManager().stableStorage().getBoolean("isRefuseRecodePermission", false)) {
                    fragment.requireActivity().showConfirmDialog {}
                } else {
                    AppContext.storageManager().stableStorage().putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }
}
