/*
 * Handles the outcome of the storage request started by OpenPhotosPermissionAction. A grant opens
 * the gallery at once. A denial does nothing unless viewModel.isRefuseSDPermission says so. In
 * that case a stored flag decides the next step: the first such denial only records it, and later
 * ones show a settings prompt.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.app.base.utils.NotificationsUtils
import com.calnovio.common.permission.PermissionHelper.PermissionRequestCallback
import com.app.base.widget.dialog.showConfirmDialog

/**
 * Opens the gallery once storage access is granted; after a repeated refusal it
 * offers to open the system settings instead.
 */
internal class OpenPhotosPermissionResult(
    private val action: OpenPhotosPermissionAction,
) : PermissionRequestCallback {
    override fun result(granted: Boolean) {
        if (granted) {
            action.handler.viewModel.openGallery(action.handler.context.requireActivity())
        } else {
            val viewModel = action.handler.viewModel
            val activity = action.handler.context.requireActivity()
            // When this is false, the denial is ignored and the stored flag is neither read nor
            // written.
            if (viewModel.isRefuseSDPermission(activity)) {
                val isRefuse = AppContext.module.stableStorage().getBoolean("isRefuseSDPermission", false)
                // For example, the first qualifying denial finds false and only stores true. A
                // second one finds true and shows the dialog. This class never clears the flag.
                if (isRefuse) {
                    val ctx = action.handler.context.requireContext()
                    ctx.showConfirmDialog {
                        // With both cancel paths off, the dialog closes only through one of its
                        // two buttons.
                        isCancelableTouchOutside = false
                        isCancelable = false
                        body = "无法访问相册"
                        message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" "
                        positiveText = "去开启"
                        positiveButton { dialog ->
                            dialog.dismiss()
                            // The dialog is dismissed before the settings screen opens.
                            NotificationsUtils.openSetScreen(action.handler.context.requireActivity())
                        }
                        negativeButton(DismissDialogHandler)
                    }
                } else {
                    // Nothing is shown on this path; the prompt waits for the next qualifying
                    // denial.
                    AppContext.module.stableStorage().putBoolean("isRefuseSDPermission", true)
                }
            }
        }
    }
}
