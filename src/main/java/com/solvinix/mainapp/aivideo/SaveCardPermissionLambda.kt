/*
 * Asks for storage permission before saving a card image, mirroring the photo-picking flow but
 * with a different success action. Invoking the object calls
 * PermissionHelper.request with the screen (context) and the external-storage read
 * and write permissions. On a grant, the view model's saveCardToSD is given the card view. On a
 * refusal that the view model recognises, this reads and writes the same stable-storage flag,
 * isRefuseSDPermission, as the photo flow. So a refusal recorded by either flow makes the next
 * refusal in the other flow show the settings prompt at once.
 */
package com.solvinix.mainapp.aivideo

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.base.AppContext
import com.app.base.utils.NotificationsUtils
import com.calnovio.common.permission.PermissionHelper
import com.app.base.widget.dialog.showConfirmDialog

internal class SaveCardPermissionLambda (private val viewModel: AIVideoViewModel, private val context: FragmentActivity, private val view: View) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {

        PermissionHelper.request(
            context,
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
            object : PermissionHelper.PermissionRequestCallback {
                override fun result(b: Boolean) {
                    if (b) {
                        viewModel.saveCardToSD(view)
                    } else {
                        if (viewModel.isRefuseSDPermission(context)) {
                            // The settings dialog is only shown once an earlier refusal has been stored
                            val isRefuse = AppContext.storageManager().stableStorage()
                                .getBoolean("isRefuseSDPermission", false)
                            if (isRefuse) {
                                context
                                    .showConfirmDialog {
                                        setCancelableTouchOutside(false)
                                        // Turning off both cancel paths leaves the two buttons as
                                        // the way to close the prompt.
                                        setCancelable(false)
                                        setTitle("无法访问SD卡")
                                        setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" ")
                                        setPositiveText("去开启")
                                        setPositiveListener {
                                            it.dismiss()
                                            NotificationsUtils.openSetScreen(context)
                                        }
                                        setNegativeListener { dialog -> dialog.dismiss() }
                                    }
                            } else {
                                // Recording the refusal here, without showing anything, is what
                                // lets the next qualifying denial show the prompt.
                                AppContext.storageManager().stableStorage().putBoolean("isRefuseSDPermission", true)
                            }
                        }
                    }
                }

            }
        )
    }
}
