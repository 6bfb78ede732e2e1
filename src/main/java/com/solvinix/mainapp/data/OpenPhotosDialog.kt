/*
 * Configures a confirm dialog whose positive button requests external storage read and write
 * permissions, then either opens the gallery through the view model or handles the refusal. A
 * boolean saved in stable storage under "isRefuseSDPermission" splits refusal handling. The first
 * qualifying refusal only records that flag. Later refusals show a second dialog that points to
 * system settings.
 */
package com.solvinix.mainapp.data

import android.Manifest
import androidx.fragment.app.Fragment
import com.app.base.widget.dialog.showConfirmDialog
import com.app.base.AppContext
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ConfirmDialog2
import com.calnovio.common.permission.PermissionHelper

internal class OpenPhotosDialog(
    private val model: MainViewModel,
    private val fragment: Fragment
) : Function1<ConfirmDialog2, Unit> {
    /**
     * Only sets texts and listeners here. Nothing is requested until the positive button is
     * pressed, and the negative button gets no listener from this code.
     */
    override fun invoke(confirm: ConfirmDialog2) {
        confirm.setTitle("提醒")
        confirm.setMessage("当您选择图片时，我们会申请访问您的图库权限，请确保照片已获得本人授权同意")
        confirm.setNegativeText("拒绝")
        confirm.setPositiveText("同意")
        confirm.setPositiveListener {
            PermissionHelper.request(
                fragment,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                PermissionHelper.PermissionRequestCallback { grantedPermissions ->
                    if (grantedPermissions) {
                        model.openGallery(fragment.requireActivity())
                    } else {
                        // When the model returns false here, a denial does nothing more: no flag
                        // is stored and no dialog is shown.
                        if (model.isRefuseSDPermission(fragment.requireActivity())) {
                            // The settings hint is only shown once the user has refused before
                            if (AppContext.app().stableStorage()
                                    .getBoolean("isRefuseSDPermission", false)
                            ) {
                                fragment.requireContext().showConfirmDialog {
                                    // With both cancel paths turned off, the dialog closes only
                                    // through its buttons, and each button dismisses it.
                                    setCancelableTouchOutside(false)
                                    setCancelable(false)
                                    setTitle("无法访问相册")
                                    setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" ")
                                    setPositiveText("去开启")
                                    setPositiveListener { dialog ->
                                        dialog.dismiss()
                                        NotificationsUtils.openSetScreen(fragment.requireActivity())
                                    }
                                    setNegativeListener {
                                        it.dismiss()
                                    }
                                }
                            } else {
                                // This refusal writes the flag instead of showing the hint, so the
                                // next qualifying denial takes the dialog branch.
                                AppContext.app().stableStorage()
                                    .putBoolean("isRefuseSDPermission", true)
                            }
                        }
                    }
                })
        }
    }
}
