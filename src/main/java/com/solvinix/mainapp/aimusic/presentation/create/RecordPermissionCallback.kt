/*
 * Handles the record-audio permission result and keeps an isRefuseRecodePermission flag in stable
 * storage. A grant clears the flag and opens the upload record dialog.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper
import com.solvinix.mainapp.aimusic.RequestRecordVoicePermissionConfig
import com.app.base.widget.dialog.showConfirmDialog

class RecordPermissionCallback(val fragment: AIMusicCreateBaseFragment) : PermissionHelper.PermissionRequestCallback {
    override fun result(granted: Boolean) {
        if (granted) {
            //权限申请s成功,记录状态
            AppContext.storageManager().stableStorage().putBoolean("isRefuseRecodePermission", false)
            fragment.showUploadRecordDialog()
        } else {
            //申请失败,判断是否拒绝并不再提示
            if (fragment.viewModel.isRefuseRecodePermission(fragment.requireActivity())) {
                val refuseRecodePermission =
                    AppContext.storageManager().stableStorage().getBoolean("isRefuseRecodePermission", false)
                // The first such denial only sets the flag; the confirm dialog appears from the
                // second one on, until a grant clears it.
                if (refuseRecodePermission) {
                    fragment.requireContext().showConfirmDialog(
                        RequestRecordVoicePermissionConfig
                    )
                } else {
                    AppContext.storageManager().stableStorage().putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }
}
