/*
 * Handles the reply to turning on fast mode for one draw message; the loading dialog is closed
 * first, whatever the result.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.main.R

/**
 * 切换 fast 模式状态的回调
 */
internal class DrawSpeedCallback(
    private val fragment: AIDrawBaseFragment,
    private val itemMsg: DrawMessage
) : Function1<SimpleResponse, Unit> {
    override fun invoke(resp: SimpleResponse) {
        fragment.dismissLoadingDialog()
        when {
            resp.succeed -> {
                // On success the message stops waiting and is marked fast, its row is redrawn, and
                // the fast switch and balance are refreshed to match.
                itemMsg.waiting = false
                itemMsg.speed = true
                fragment.drawAdapter.updateItem(itemMsg)
                val view = fragment.requireView().findViewById<Switch>(R.id.switcherDrawFast)
                view.isChecked = true
                fragment.refreshLingliBalance()
            }

            // Error code 2017 opens the buy tip dialog; other failures do nothing more.
            resp.errorCode == 2017 -> {
                fragment.showBuyLingliTipDialog()
            }
        }
    }

}
