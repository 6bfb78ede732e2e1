package com.solvinix.mainapp.subscription

import android.view.View
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule

/** Issue 15, J1: Me -> the VIP card -> the subscription page; paying goes to the pay stand-in, which leaves the order unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun payingLeavesTheOrderUnpaid() {
        val me = AppRun.openMe(backend, "13800000301")
        AppRun.waitFor { me.findViewById<View>(R.id.clBuyVip) }!!.performClick()
        val page = AppRun.follow(me) as SubscriptionCenterActivity
        AppRun.waitFor { page.findViewById<View>(R.id.containerPay) }!!.performClick()
        val unpaid = "\u652f\u4ed8\u5f02\u5e38"
        AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == unpaid } }
        assertEquals(unpaid, ShadowToast.getTextOfLatestToast())
        val order = backend.server.store.mine("order", backend.server.store.users.values.single().mid).single()
        assertEquals(1, order.json["status"])
    }

    /** J5: Me -> the VIP-code card -> the codes bound to the phone are checked -> the exchange dialog: an empty code is refused, a code goes to account/exchangemembercode and the dialog closes. */
    @Test
    fun vipCodeExchange() {
        val me = AppRun.openMe(backend, "13800000302")
        AppRun.waitFor { me.findViewById<View>(R.id.clTopVipCode) }!!.performClick()
        val dialog = AppRun.waitFor { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvVipCodeExchangeOK) != null } }!!
        dialog.findViewById<View>(R.id.tvVipCodeExchangeOK).performClick()
        assertEquals("会员码不可为空", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<android.widget.EditText>(R.id.etVipCodeExchangeInput).setText("VIP2026")
        AppRun.idle(500)
        dialog.findViewById<View>(R.id.tvVipCodeExchangeOK).performClick()
        // The stand-in refuses every code; the page drops the refusal and refreshes the user.
        AppRun.waitFor { dialog.isShowing.takeIf { !it } }
        assertEquals(false, dialog.isShowing)
    }
}
