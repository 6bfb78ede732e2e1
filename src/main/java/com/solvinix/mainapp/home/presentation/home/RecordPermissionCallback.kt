/*
 * Handles the record permission result: granted opens voice chat; denied, and judged refused by
 * the chat view model, first stores a flag and on later refusals shows a confirm dialog.
 */
package com.solvinix.mainapp.home.presentation.home

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper.PermissionRequestCallback
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.app.base.widget.dialog.showConfirmDialog

class RecordPermissionCallback(private val fragment: HomeFragment) : PermissionRequestCallback {

    override fun result(result: Boolean) {
        if (result) {
            fragment.mainNavigator.openAiChat(AIChatBundleData(1, chatType = "ChatVoice"))
        } else {
            if (fragment.aiChatViewModel.isRefuseRecodePermission(fragment.requireActivity())) {
                // The first such refusal only sets the flag, so the dialog appears from the second
                // refusal onward while the stored flag remains true.
                if (AppContext.storageManager().stableStorage().getBoolean("isRefuseRecodePermission", false)) {
                    fragment.requireActivity().showConfirmDialog({ })
                } else {
                    AppContext.storageManager().stableStorage().putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }
}
