/*
 * Handles the receive button of the home VIP guide dialog. A logged-in user gets a success toast
 * and the dialog is dismissed. Otherwise login opens and the dialog stays open.
 */
package com.solvinix.mainapp.home

import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2

internal class GuideHomeVipDialogReceive(val holder: GuideHomeVipDialogHolder): () -> Unit {
    override fun invoke() {
        if (AppContext.appDataSource().userLogined()) {
            ToastUtils2.show(
                text = "领取成功"
            )
            // If guideHomeVipDialog is null, only the toast shows.
            holder.activity.guideHomeVipDialog?.dismiss()
        } else {
            holder.activity.mainNavigator.openLogin()
        }
    }
}
