/*
 * Acts on a permission result: a grant opens AI chat in "ChatVoice" mode. A refusal that the view
 * model flags is first only remembered in stable storage; later flagged refusals show a confirm
 * dialog.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.app.base.widget.dialog.showConfirmDialog

internal class PermissionResultCallback(
    private val baseFragment: NewHomeBaseFragment
) : PermissionHelper.PermissionRequestCallback {

    override fun result(result: Boolean) {
        if (result) {
            baseFragment.mainNavigator.openAiChat(AIChatBundleData(1, chatType = "ChatVoice"))
        } else if (baseFragment.aiChatViewModel.isRefuseRecodePermission(baseFragment.requireActivity())) {
            // The first flagged refusal only stores true; from the second on, the stored flag
            // brings up the dialog instead.
            if (AppContext.storageManager().stableStorage().getBoolean("isRefuseRecodePermission", false)) {
                baseFragment.requireActivity().showConfirmDialog(
                    RequestPermissionSettingsCallback.instance
                )
            } else {
                AppContext.storageManager().stableStorage().putBoolean("isRefuseRecodePermission", true)
            }
        }
    }

}
