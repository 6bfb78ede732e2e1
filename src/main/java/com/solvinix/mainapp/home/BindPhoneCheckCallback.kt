/*
 * Acts on the result of a phone-binding check. If a phone is bound, the activity's notice dialog
 * is dismissed when it is showing; if not, the bind-phone notice is shown.
 */
package com.solvinix.mainapp.home

import androidx.lifecycle.lifecycleScope
import com.solvinix.mainapp.bindPhone.data.IsPhoneBind
import com.solvinix.mainapp.data.model.PhoneBindConfig
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BindPhoneCheckCallback(private val activity: HomeActivity) : Lambda<Unit>(1), Function1<IsPhoneBind, Unit> {
    override fun invoke(bind: IsPhoneBind) {
        // Runs on Main because dialogs must be handled on the UI thread, and lifecycleScope drops
        // this work once the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (bind.is_binding) {
                val noticeDialog = activity.getNoticeDialog()
                if (noticeDialog != null && noticeDialog.isShowing) {
                    // noticeDialog is a mutable activity property, so it is read again and
                    // null-checked before it is dismissed.
                    val noticeDialog2 = activity.getNoticeDialog()
                    if (noticeDialog2 != null) {
                        noticeDialog2.dismiss()
                    }
                }
            } else {
                this@BindPhoneCheckCallback.activity.showNoticeDialog(PhoneBindConfig(1))
            }
        }
    }
}
