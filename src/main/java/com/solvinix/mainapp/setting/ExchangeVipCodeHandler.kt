/*
 * Handles the reply to a VIP code exchange. On success it refreshes user and retail state, closes
 * the pending dialog, shows a toast, posts 0 to receive_pay_success and reloads config. On failure
 * it resets the exchange and shows the server's errorMsg.
 */
package com.solvinix.mainapp.setting

import androidx.lifecycle.lifecycleScope

import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.event.AppEventBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ExchangeVipCodeHandler(private val fragment: UserCenterFragment) :
        (SimpleResponse) -> Unit {
    override fun invoke(response: SimpleResponse) {
        if (response.succeed) {
            // Runs in the fragment's lifecycleScope, so the sequence stops if that lifecycle is
            // destroyed before it finishes.
            fragment.lifecycleScope.launch {

                delay(1000)
                fragment.refreshUser()
                fragment.refreshRetailEntry()
                // The dialog is dismissed only after both refresh calls and a further 200 ms.
                delay(200)
                fragment.pendingDialog?.dismiss()
                ToastUtils2.show("兑换成功")
                AppEventBus.instance.channel<Int>("receive_pay_success").postValue(0)
                fragment.loadAllConfig()
            }
        } else {
            fragment.resetExchange()
            ToastUtils2.show(response.errorMsg)


        }
    }
}
