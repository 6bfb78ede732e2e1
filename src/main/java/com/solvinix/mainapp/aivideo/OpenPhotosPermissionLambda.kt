/*
 * Asks for storage permission when a photo-picking action runs, then either opens the gallery or
 * handles the refusal. Invoking the object asks PermissionUtils for external-storage read and
 * write access, using the screen (context) that picks the photo. On a grant, the callback passes the
 * host activity to the view model's openGallery. A denial that the view model counts as a storage
 * refusal is tracked with the isRefuseSDPermission flag in stable storage, which persists across
 * runs. The first such denial only sets the flag, and later ones show a prompt that leads to the
 * system settings screen.
 */
package com.solvinix.mainapp.aivideo

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.app.base.AppContext
import com.app.base.utils.NotificationsUtils
import com.calnovio.common.permission.PermissionHelper
import com.app.base.widget.dialog.showConfirmDialog

internal class OpenPhotosPermissionLambda (private val viewModel: AIVideoViewModel, private val context: Fragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        PermissionHelper.request(

            context,
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
            object : PermissionHelper.PermissionRequestCallback {
                override fun result(b: Boolean) {
                    if (b) {
                        viewModel.openGallery(context.requireActivity())
                    } else {
                        // Denials that this check rejects do nothing: they neither show the prompt
                        // nor touch the stored flag.
                        if (viewModel.isRefuseSDPermission(context.requireActivity())) {
                            // The settings dialog is only shown once an earlier refusal has been stored
                            val isRefuse = AppContext.storageManager().stableStorage()
                                .getBoolean("isRefuseSDPermission", false)
                            if (isRefuse) {
                                // The context is taken once and used both for building the prompt
                                // and for opening settings from its positive button.
                                context.requireContext().let { context ->
                                    context.showConfirmDialog {
                                        setCancelableTouchOutside(false)
                                        setCancelable(false)
                                        setTitle("无法访问相册")
                                        setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" ")
                                        setPositiveText("去开启")
                                        setPositiveListener {
                                            it.dismiss()
                                            NotificationsUtils.openSetScreen(context)
                                        }
                                        setNegativeListener { dialog -> dialog.dismiss() }
                                    }
                                }

                            } else {
                                // For example, the first qualifying denial stores true and shows
                                // nothing, and the second reads true and shows the prompt; nothing
                                // in this callback ever sets the flag back to false.
                                AppContext.storageManager().stableStorage().putBoolean("isRefuseSDPermission", true)
                            }
                        }
                    }
                }

            }
        )
    }
}
