/*
 * Click handler for the VIP service QR code that requires login and a subscription with vipType 6
 * or 7. Other signed-in users are sent to the subscribe screen with a toast, and eligible users
 * get the QR dialog. The dialog that is created is written into the Ref passed in by the caller.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.data.showVipServiceQRCodeDialog
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import kotlin.jvm.internal.Ref

internal class UserCenterInitListener11(
    val fragment: UserCenterFragment,
    private val vipServiceQRCodeDialog: Ref.ObjectRef<android.app.Dialog?>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            val user = AppContext.accountManager().user()
            // A null subscriptions object fails the test; for example vipType 5 goes to subscribe,
            // while vipType 7 gets the dialog.
            if (user.subscriptions == null ||
                !(user.subscriptions?.vipType == 6 || user.subscriptions?.vipType == 7)
            ) {
                fragment.mMainNavigator.openSubscribe(SubscribeBundleData(1, "设置", "", false))
                ToastUtils2.show("只有年/终身会员才可领取")
            } else {
                // The builder is given this listener, and the returned dialog replaces any earlier
                // one held in the Ref.
                vipServiceQRCodeDialog.element = showVipServiceQRCodeDialog(
                    fragment.requireActivity(), VipServiceQrBuilder(this)
                )
            }
        }
    }
}
