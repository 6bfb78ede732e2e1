/*
 * Turns a WeChat pay-info response into a payment launch, but only when the login check passes;
 * otherwise nothing happens. An error code other than -1 dismisses loading and shows the error
 * message as a toast. Otherwise the response fields go into a PayInfo that the fragment uses to
 * launch the pay app.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.social.wechat.PayInfo
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.data.model.WxPayInfo

internal class WxPayCallback(private val fragment: PayBaseFragment) : (WxPayInfo) -> Unit {
    override fun invoke(wxPayInfo: WxPayInfo) {
        if (AppContext.accountManager().checkLogin(true)) {
            if (wxPayInfo.errorCode != -1) {
                fragment.dismissLoading()
                ToastUtils2.showToast(wxPayInfo.errorMsg)
                return
            }
            // The values are passed by position, so their order must match the PayInfo
            // constructor's parameters.
            val payInfo = PayInfo(
                wxPayInfo.appId,
                wxPayInfo.partnerId,
                wxPayInfo.prepayId,
                wxPayInfo.packageVal,
                wxPayInfo.noncestr,
                wxPayInfo.timestamp,
                wxPayInfo.sign,
                wxPayInfo.outTradeNo
            )
            fragment.launchPayApp(payInfo)
        }
    }
}
