package com.solvinix.mainapp.subscription

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.core.os.bundleOf
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipOneTaskDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipVipBuyLingliDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipVipUseNoFastDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.rights.VipRightsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.songJson

/** Issue 15, J1: Me -> the VIP card -> the subscription page; paying goes to the pay stand-in, which leaves the order unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    @get:Rule
    val backend = BackendRule()

    /** From the home, signed in: the chat with the paid model (2) opened as the app opens it, after [prepare], a question typed. */
    private fun paidModelChat(phone: String, prepare: () -> Unit): android.app.Activity {
        AppRun.startAtHome()
        AppRun.signIn(backend, phone)
        prepare()
        val chat = AppRun.open("/app_main/ai_chat", android.os.Bundle().apply {
            putParcelable("ai_chat_data", com.solvinix.mainapp.aichat.data.AIChatBundleData(fromTy = 1, chatType = "Chat", fromModelID = 2, fromModelName = "Calnovio 4"))
        })
        AppRun.waitFor { chat.findViewById<android.widget.EditText>(R.id.etInputMsg) }!!.setText("写一首诗")
        return chat
    }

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

        // The bought-codes H5 page gets the user's token; a call of the page's that asks for an answer gets one.
        AppRun.idle(500)
        me.findViewById<View>(R.id.clTopVipCodeList).performClick()
        val web = AppRun.waitFor { me.findViewById<WebView>(R.id.mWebViewVipCode)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
        val token = backend.server.store.users.values.single().token
        assertEquals(backend.url + "/h5/vip_code?token=$token", shadowOf(web).lastLoadedUrl.substringBefore('&'))
        (shadowOf(web).getJavascriptInterface("android_calnovio") as com.talmevo.jsbridge.BridgeCore)
            .handler("jsBridge_calnovio", """{"handlerName":"getCodes","callbackID":"cb9","busData":{}}""", "")
        assertEquals(true, AppRun.waitFor { shadowOf(web).lastEvaluatedJavascript?.takeIf { "cb9" in it } } != null)
    }

    /**
     * J6 + J2: a question to the paid chat model with no lingli left (ret 2017) -> the lingli paywall; its three choices
     * open the VIP rights page (J2), the subscription page and the buy-lingli page.
     */
    @Test
    fun lingliPaywallChoicesOpenWhatTheyName() {
        val chat = paidModelChat("13800000303") { backend.server.store.users.values.single().lingli = 0 }
        chat.findViewById<View>(R.id.ivSendMsg).performClick()
        val paywall = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ivTipFreeVipBuyLingliMoreRights) != null } }!!

        paywall.findViewById<View>(R.id.ivTipFreeVipBuyLingliMoreRights).performClick()
        val rights = AppRun.follow(chat) as FragmentActivity
        assertEquals(true, AppRun.waitFor { rights.shown<VipRightsFragment>() } != null)

        AppRun.idle(500)
        goVipThenBuyLingli(chat, paywall, R.id.containerFreeVipBuyLingliBottomGoVipBtn, R.id.containerFreeVipBuyLingliBottomGoLingliBtn)
    }

    /** A lingli prompt's two choices: [goVip] opens the subscription page, then [goLingli] the lingli top-up page. */
    private fun goVipThenBuyLingli(chat: android.app.Activity, prompt: android.app.Dialog, goVip: Int, goLingli: Int) {
        prompt.findViewById<View>(goVip).performClick()
        assertEquals(true, AppRun.follow(chat) is SubscriptionCenterActivity)
        AppRun.idle(500)
        prompt.findViewById<View>(goLingli).performClick()
        val lingli = AppRun.follow(chat)
        val web = AppRun.waitFor { lingli.findViewById<WebView>(R.id.mWebViewLingli)?.let { shadowOf(it).lastLoadedUrl } }!!
        assertEquals(true, web.startsWith(backend.url + "/h5/lingli_buy?"))
    }

    /**
     * J4: the paid chat model in fast mode with a question typed -> the lingli rule card (integral/rule/query, stored at
     * the start) shows what a reply costs; its count row opens the rules page (Agent 10) with the user's token.
     */
    @Test
    fun lingliRulesPageFromTheRuleCard() {
        val chat = paidModelChat("13800000306") {
            val stored = com.app.base.AppContext.storageManager().stableStorage()
            AppRun.waitFor { stored.getString("lingli_rule_config", "").takeIf { it.isNotEmpty() } }
        }
        chat.findViewById<View>(R.id.switcherChatInputTopFast).performClick()
        AppRun.waitFor { chat.findViewById<View>(R.id.containerLingliRuleRoot).takeIf { it.isShown } }!!
        assertEquals("2", chat.findViewById<android.widget.TextView>(R.id.tvLingliRuleCount).text.toString())
        chat.findViewById<View>(R.id.containerLingliRuleCount).performClick()
        val rules = AppRun.follow(chat) as FragmentActivity
        val page = AppRun.waitFor { rules.shown<com.solvinix.mainapp.setting.lingli.LingliRuleFragment>() }!!
        val web = AppRun.waitFor { page.view?.findViewById<WebView>(R.id.webViewLingliRule)?.let { shadowOf(it).lastLoadedUrl } }!!
        val token = backend.server.store.users.values.single().token
        assertEquals(backend.url + "/h5/lingli_rule?token=Bearer $token", web.substringBefore('&'))
    }

    /** J6: the free chat model with the day's free replies gone (ret 2018) -> the quota paywall: "go VIP" opens the subscription page. */
    @Test
    fun freeQuotaPaywallGoesToSubscription() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000305")
        backend.server.store.users.values.single().freeChats = 0
        val chat = AppRun.open("/app_main/ai_chat", android.os.Bundle().apply {
            putParcelable("ai_chat_data", com.solvinix.mainapp.aichat.data.AIChatBundleData(fromTy = 1, chatType = "Chat", fromModelID = 1))
        })
        AppRun.waitFor { chat.findViewById<EditText>(R.id.etInputMsg) }!!.setText("你好")
        chat.findViewById<View>(R.id.ivSendMsg).performClick()
        val paywall = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.bgAdGoVip) != null } }!!
        paywall.findViewById<View>(R.id.bgAdGoVip).performClick()
        assertEquals(true, AppRun.follow(chat) is SubscriptionCenterActivity)
    }

    /**
     * J6 queue: while the drawing service is busy each user holds one place in its queue, so a second draw (not fast)
     * answers 10033 -> a free user's one-task prompt; its "go VIP" turns fast mode on and the next draw skips the queue.
     */
    @Test
    fun drawQueueFullPromptTurnsFastModeOn() {
        val studio = busyDrawStudio("13800000308")
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipFreeVipOneTaskDialog } }!!
        prompt.findViewById<View>(R.id.bgGoVip).performClick()
        assertEquals(true, studio.requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked)
        studio.draw("湖边的小船")
        AppRun.waitFor { backend.server.store.all("drawmsg").lastOrNull { it["fast_mode"] == true && it["status"] == 3 } }!!
    }

    /** J6 queue, member: the same busy queue offers a member fast mode instead (TipVipUseNoFast); "go fast" turns it on. */
    @Test
    fun memberQueueFullPromptOffersFastMode() {
        subscriber("13800000309")
        val studio = busyDrawStudio("13800000309")
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipVipUseNoFastDialog } }!!
        prompt.findViewById<View>(R.id.tvGoFast).performClick()
        assertEquals(false, prompt.isShowing)
        assertEquals(true, studio.requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked)
    }

    /** The account of [phone] (made now) holds a paid membership, as if bought elsewhere; the app sees it at sign-in. */
    private fun subscriber(phone: String) {
        val store = backend.server.store
        store.login({ it.phone == phone }) { it.phone = phone }.also { it.subscribed = true; store.logout(it) }
    }

    /** Signs in, the drawing service gets busy, and the studio (opened by its route) draws twice: the first waits in the queue. */
    private fun busyDrawStudio(phone: String): AIDrawNewFragment {
        AppRun.startAtHome()
        AppRun.signIn(backend, phone)
        backend.server.store.drawQueueFull = true
        val activity = AppRun.open("/app_main/ai_draw", bundleOf("ai_draw_data" to AIDrawBundleData())) as FragmentActivity
        val studio = AppRun.waitFor { activity.shown<AIDrawNewFragment>() }!!
        studio.draw("星空下的帐篷")
        AppRun.waitFor { backend.server.store.all("drawmsg").firstOrNull { it["waiting"] == true } }!!
        studio.draw("雪山下的湖泊")
        return studio
    }

    private fun AIDrawNewFragment.draw(prompt: String) {
        requireView().findViewById<EditText>(R.id.etInputMsg).setText(prompt)
        AppRun.idle(600)
        requireView().findViewById<TextView>(R.id.btnDraw).performClick()
    }

    /** J6, member out of lingli: the paid model with no lingli left (2017) -> the member's lingli prompt: "go VIP" opens the subscription page, "buy lingli" the top-up page. */
    @Test
    fun memberLingliPromptChoices() {
        subscriber("13800000310")
        val chat = paidModelChat("13800000310") { backend.server.store.users.values.single().lingli = 0 }
        chat.findViewById<View>(R.id.ivSendMsg).performClick()
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipVipBuyLingliDialog } }!!
        goVipThenBuyLingli(chat, prompt, R.id.containerOldVipBuyLingliBottomGoVipBtn, R.id.containerOldVipBuyLingliBottomGoLingliBtn)
    }

    /**
     * J6 queue, music: a free user makes one song at a time; with a song still in the making, a full song of a finished
     * piece (my songs -> detail sheet -> more) answers 10033 -> the one-task prompt; its "go VIP" opens the subscription page.
     */
    @Test
    fun songInTheMakingPromptGoesToSubscription() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000311")
        val me = backend.server.store.users.values.single()
        backend.server.store.add("song", Rec(me.mid, backend.server.songJson(me, "新歌", "新歌的歌词", "pop")))
        backend.server.store.add("song", Rec(me.mid, backend.server.songJson(me, "片段", "片段的歌词", "pop").also { it["status"] = 1; it["part_label"] = "extend" }))
        val mine = AppRun.open("/app_main/ai_music_new")
        AppRun.waitFor { mine.findViewById<RecyclerView>(R.id.rvAIMusicList).findViewHolderForAdapterPosition(0) }!!
            .itemView.findViewById<View>(R.id.containerMusicItemContent).performClick()
        AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is AIMusicDetailDialog && it.isShowing } }!!.findViewById<View>(R.id.ivMusicDetailMore).performClick()
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.containerMusicMoreMerge) }!!.performClick()
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipFreeVipOneTaskDialog } }!!
        prompt.findViewById<View>(R.id.bgGoVip).performClick()
        assertEquals(true, AppRun.follow(mine) is SubscriptionCenterActivity)
    }

    /** J6: a non-member downloads a picture of their gallery -> the unlock sheet: "see rights" opens the rights page, "buy" the subscription page. */
    @Test
    fun downloadUnlockSheetChoices() {
        val me = AppRun.openMe(backend, "13800000307")
        com.solvinix.mainapp.aidraw.data.AIDrawRepository(com.calnovio.library.net.RetrofitHelp(com.app.base.data.DataContext.baseApiUrl())
            .create(com.solvinix.mainapp.aidraw.data.AIDrawApi::class.java))
            .drawImg(com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest(input_text = "灯塔")).blockingFirst()
        AppRun.waitFor { backend.server.store.all("work").takeIf { it.isNotEmpty() } }!!
        AppRun.waitFor { me.findViewById<View>(R.id.clPhotos) }!!.performClick()
        AppRun.waitFor { me.findViewById<View>(R.id.ivImage) }!!.performClick()
        val detail = AppRun.follow(me)
        AppRun.waitFor { detail.findViewById<View>(R.id.ivDownload) }!!.performClick()
        val sheet = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvUnlockBuy) != null } }!!
        sheet.findViewById<View>(R.id.ivUnlockVipSeeRights).performClick()
        val rights = AppRun.follow(detail) as FragmentActivity
        assertEquals(true, AppRun.waitFor { rights.shown<VipRightsFragment>() } != null)
        AppRun.idle(500)
        sheet.findViewById<View>(R.id.tvUnlockBuy).performClick()
        assertEquals(true, AppRun.follow(detail) is SubscriptionCenterActivity)
    }

    /**
     * J3 (+ J4's ledger link): Me -> lingli -> the top-up H5 page. Robolectric's WebView runs no JavaScript, so the test makes the page's calls
     * to the bridge as its script does: pay with no order (refused), pay an order the page created (the pay stand-in
     * leaves it unpaid, the balance stays). Its buy-VIP and earn-by-tasks calls are WebJobsTest.r3's.
     */
    @Test
    fun lingliTopUpPage() {
        val me = AppRun.openMe(backend, "13800000304")
        val user = backend.server.store.users.values.single()
        val balance = user.lingli
        AppRun.waitFor { me.findViewById<View>(R.id.containerLingli) }!!.performClick()
        val web = AppRun.waitFor { me.findViewById<WebView>(R.id.mWebViewLingli)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
        assertEquals(true, shadowOf(web).lastLoadedUrl.startsWith(backend.url + "/h5/lingli_buy?token="))
        // J4: the page's "history" link opens the lingli ledger H5 page of the config.
        me.findViewById<View>(R.id.tvLingliHistory).performClick()
        val ledger = (AppRun.follow(me) as FragmentActivity).supportFragmentManager.fragments.single()
        assertEquals(backend.url + "/h5/lingli_history", ledger.requireArguments().getString("url_key"))
        val page = shadowOf(web).getJavascriptInterface("android_calnovio") as com.talmevo.jsbridge.BridgeCore
        val call = { name: String, data: String -> page.handler("jsBridge_calnovio", """{"handlerName":"$name","callbackID":"cb1","busData":$data}""", "") }

        call("bus_payTokens", "{}")
        AppRun.idle()
        assertEquals("订单ID异常", ShadowToast.getTextOfLatestToast())
        val http = java.net.URL(backend.url + "/api/v1/retail/order/create").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"; http.doOutput = true
        http.setRequestProperty("Authorization", user.token)
        http.outputStream.use { it.write("""{"product_type":"lingli","pay_method":4,"params":{}}""".toByteArray()) }
        val orderId = org.json.JSONObject(http.inputStream.reader().readText()).getJSONObject("data").getString("order_id")
        call("bus_payTokens", """{"orderId":"$orderId","payType":4}""")
        AppRun.idle(1000)
        assertEquals(1, backend.server.store.find("order", "order_id", orderId)!!.json["status"])
        assertEquals(balance, user.lingli)

    }
}
