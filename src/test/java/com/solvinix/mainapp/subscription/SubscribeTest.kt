package com.solvinix.mainapp.subscription

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipFreeVipOneTaskDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipPayPageAfterDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipVipBuyLingliDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipVipUseNoFastDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.rights.VipRightsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.obj
import standin.backend.songJson

/**
 * By touch: the plans page (paying goes to the pay stand-in, which leaves the order unpaid), the rights page,
 * VIP codes, the lingli top-up and ledger pages, and the quota, lingli and queue prompts.
 */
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
        AppRun.closeGuides(chat)
        return chat
    }

    /** The plans page, opened from the Me page's VIP card. */
    private fun plansPage(phone: String): SubscriptionCenterActivity {
        val me = AppRun.openMe(backend, phone)
        AppRun.waitFor { me.findViewById<View>(R.id.clBuyVip) }!!.tap()
        return AppRun.follow(me) as SubscriptionCenterActivity
    }

    /**
     * Me -> the VIP card -> the plans page shows a card for each plan the stand-in serves; the one tapped goes out
     * with the pay method tapped (aimoss/order/pay), and the pay stand-in leaves the order unpaid ("支付异常"). The monthly plan
     * renews: its 自动续费服务协议 opens the config's terms. Leaving, the page offers the year plan at a discount twice; 马上升级 orders the offer.
     */
    @Test
    fun eachPlanGoesOutUnpaidWithThePayMethodTapped() {
        val page = plansPage("13800000301")
        val cards = AppRun.waitFor { page.findViewById<RecyclerView>(R.id.rvPriceList).takeIf { it.adapter?.itemCount == 2 } }!!
        val orders = { backend.server.store.all("order") }
        // ¥198 a year by Alipay, then ¥30 a month by WeChat.
        for ((card, mask, key, price, payType) in listOf(Order(1, R.id.aliMask, "high_year", 19800, 3), Order(0, R.id.wxMask, "standard_month", 3000, 4))) {
            AppRun.waitFor { cards.findViewHolderForAdapterPosition(card) }!!.itemView.tap()
            page.findViewById<View>(mask).tap()
            // the line under the plans is the plan's own (ui_info.right_desc)
            assertTrue(page.findViewById<TextView>(R.id.tvPriceDesc).text.contains("¥${price / 100}/"))
            assertEquals(payType == 4, page.findViewById<CheckBox>(R.id.cbWXPay).isChecked)
            assertEquals(payType == 3, page.findViewById<CheckBox>(R.id.cbAliPay).isChecked)
            ShadowToast.reset()
            val before = orders().size
            page.findViewById<View>(R.id.containerPay).tap()
            val unpaid = "\u652f\u4ed8\u5f02\u5e38"
            AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == unpaid } }
            assertEquals(unpaid, ShadowToast.getTextOfLatestToast())
            val order = orders().drop(before).single()
            val body = order.json["body"] as Map<*, *>
            assertEquals(listOf(key, price, payType), listOf(body["cover_key"], (body["order_price"] as Number).toInt(), (body["pay_type"] as Number).toInt()))
            assertEquals(1, order.json["status"])
        }
        page.findViewById<View>(R.id.containerAutoProtocol).tap()
        val terms = AppRun.follow(page)
        assertEquals(backend.url + "/h5/auto_renew", AppRun.waitFor { terms.findViewById<WebView>(com.app.base.R.id.app_base_web_view)?.let { shadowOf(it).lastLoadedUrl } })
        // Left unpaid by the bar's back arrow: the retention offer (the stand-in's discount plan, made from the year plan)
        // shows; closed, the last offer follows, and closing it leaves the page.
        page.findViewById<com.app.base.widget.AppNavigationBar>(R.id.appNavBar).getChildAt(0).tap()
        assertTrue(!page.isFinishing)
        for (offer in listOf(com.solvinix.mainapp.subscription.dialog.AIPayInterceptDialog2::class.java, com.solvinix.mainapp.subscription.dialog.AIPayInterceptDialog3::class.java)) {
            val dialog = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && offer.isInstance(it) } }!!
            assertEquals("high_year", (dialog as com.solvinix.mainapp.subscription.dialog.AIPayInterceptBaseDialog).builder.planData.vip_key)
            // 马上升级 orders the offer (id 102, ¥198 a tenth off) at the price it shows.
            val before = orders().size
            dialog.findViewById<View>(R.id.tvPayInterceptBuy).tap()
            val body = AppRun.waitFor { orders().drop(before).singleOrNull() }!!.json["body"] as Map<*, *>
            assertEquals(listOf("high_year", 17900, 102), listOf(body["cover_key"], (body["order_price"] as Number).toInt(), (body["discount_id"] as Number).toInt()))
            assertEquals("179", AppRun.waitFor(50) { dialog.findViewById<TextView>(R.id.tvPayInterceptPrice).text.toString().takeIf { it == "179" } })
            dialog.findViewById<View>(R.id.ivPayInterceptClose).tap()
        }
        // -> the Me page's price-comparison prompt shows the config's pictures; its go-VIP opens the plans page again.
        assertTrue(page.isFinishing)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page)
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipPayPageAfterDialog } }!!
        AppRun.waitFor { prompt.findViewById<android.widget.ImageView>(R.id.ivVipPayPageAfterBannerImg)?.takeIf { it.isShown && it.height > 0 && it.drawable is android.graphics.drawable.BitmapDrawable } }!!
        prompt.findViewById<View>(R.id.ivPayPageAfterGoVip).tap()
        assertEquals(true, AppRun.follow(page) is SubscriptionCenterActivity)
    }

    private data class Order(val card: Int, val mask: Int, val key: String, val price: Int, val payType: Int)

    /** The plans page's reduce-code row sends the code and shows the server's refusal, or lowers the price; its tip shows the config's texts; "全部权益" opens the rights page,
     *  which shows the config's rights picture. */
    @Test
    fun reduceCodeRowAndAllRights() {
        val page = plansPage("13800000312")
        AppRun.waitFor { page.findViewById<View>(R.id.tvReduceCode).takeIf { it.isShown } }!!.tap()
        val sheet = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvVipReduceCodeOK) != null } }!!
        sheet.findViewById<EditText>(R.id.etVipCodeExchangeInput).setText("SAVE10")
        sheet.findViewById<View>(R.id.tvVipReduceCodeOK).tap()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { "SAVE10" in it } }
        assertEquals("优惠码 SAVE10 无效", ShadowToast.getTextOfLatestToast())
        // A code the stand-in stores takes its amount off the chosen plan (标准月卡, ¥30).
        backend.server.store.add("coupon", Rec(0, obj("coupon_code" to "CUT10", "amount" to 1000, "status" to 1)))
        page.findViewById<View>(R.id.tvReduceCode).tap()
        AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvVipReduceCodeOK) != null } }!!.run {
            findViewById<EditText>(R.id.etVipCodeExchangeInput).setText("CUT10")
            findViewById<View>(R.id.tvVipReduceCodeOK).tap()
        }
        assertEquals("¥20", AppRun.waitFor { page.findViewById<TextView>(R.id.tvPriceDesc).text.toString().takeIf { it == "¥20" } })
        assertEquals("10元直减券(CUT10)", page.findViewById<TextView>(R.id.tvReduceCode).text.toString())

        page.findViewById<View>(R.id.ivReduceCodeTip).tap()
        val tip = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnOKReduceCodeTipDialog) != null } }!!
        assertEquals("直减券说明", tip.findViewById<TextView>(R.id.tvReduceCodeTipDialogTitle).text.toString())
        tip.findViewById<View>(R.id.btnOKReduceCodeTipDialog).tap()
        assertEquals(false, tip.isShowing)

        page.findViewById<View>(R.id.tvSeeAllRights).tap()
        val rights = AppRun.follow(page) as FragmentActivity
        assertEquals(true, AppRun.waitFor { rights.shown<VipRightsFragment>() } != null)
        AppRun.waitFor { rights.findViewById<android.widget.ImageView>(R.id.ivAllRights).drawable as? android.graphics.drawable.BitmapDrawable }!!
    }

    /**
     * Me -> the VIP-code card -> the exchange sheet: an empty code is refused, a code the server refuses shows its
     * word, a code bought for another phone (none pending for this one) is exchanged and the page shows the membership, a second one adds a month to it;
     * the bought-codes page gets the token.
     */
    @Test
    fun vipCodeExchange() {
        // A distributor (sale level 1, an operator's grant) has the code area at the top, with the bought-codes entry.
        AppRun.distributor(backend, "13800000302")
        val me = AppRun.openMe(backend, "13800000302")
        listOf("VIP2026", "VIP2027").forEach { backend.server.store.add("membercode", Rec(0, obj("member_code" to it, "phone" to "13800000399", "exchange_status" to 0))) }
        val sheet = {
            AppRun.waitFor { me.findViewById<View>(R.id.clTopVipCode)?.takeIf { it.isShown } }!!.tap()
            AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvVipCodeExchangeOK) != null } }!!
        }
        val exchange = { code: String, word: String ->
            val dialog = sheet()
            dialog.findViewById<EditText>(R.id.etVipCodeExchangeInput).setText(code)
            dialog.findViewById<View>(R.id.tvVipCodeExchangeOK).tap()
            AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == word } }
            assertEquals(word, ShadowToast.getTextOfLatestToast())
        }
        val empty = sheet()
        empty.findViewById<View>(R.id.tvVipCodeExchangeOK).tap()
        assertEquals("会员码不可为空", ShadowToast.getTextOfLatestToast())
        empty.findViewById<View>(R.id.tvVipCodeExchangeClose).tap()
        exchange("NOSUCH", "兑换码无效")
        exchange("VIP2026", "兑换成功")
        assertEquals(true, backend.server.store.users.values.single().subscribed)
        AppRun.waitFor { me.findViewById<TextView>(R.id.tvUserDesc).text.toString().takeIf { it.startsWith("会员有效期至") } }!!
        exchange("VIP2026", "兑换码已使用")
        val user = backend.server.store.users.values.single()
        val end = user.expires
        exchange("VIP2027", "兑换成功")
        assertEquals(end + 30 * 86400, user.expires)
        val date = java.time.Instant.ofEpochSecond(user.expires).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        AppRun.waitFor { me.findViewById<TextView>(R.id.tvUserDesc).text.toString().takeIf { it == "会员有效期至 $date" } }!!

        // The bought-codes H5 page gets the user's token; a call of the page's that asks for an answer gets one.
        AppRun.idle(500)
        me.findViewById<View>(R.id.clTopVipCodeList).tap()
        val web = AppRun.waitFor { me.findViewById<WebView>(R.id.mWebViewVipCode)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
        val token = backend.server.store.users.values.single().token
        assertEquals(backend.url + "/h5/vip_code?token=$token", shadowOf(web).lastLoadedUrl.substringBefore('&'))
        (shadowOf(web).getJavascriptInterface("android_calnovio") as com.talmevo.jsbridge.BridgeCore)
            .handler("jsBridge_calnovio", """{"handlerName":"getCodes","callbackID":"cb9","busData":{}}""", "")
        assertEquals(true, AppRun.waitFor { shadowOf(web).lastEvaluatedJavascript?.takeIf { "cb9" in it } } != null)
    }

    /**
     * A question to the paid chat model with no lingli left (ret 2017) -> the lingli paywall; its three choices
     * open the VIP rights page, the subscription page and the buy-lingli page.
     */
    @Test
    fun lingliPaywallChoicesOpenWhatTheyName() {
        val chat = paidModelChat("13800000303") { backend.server.store.users.values.single().lingli = 0 }
        chat.findViewById<View>(R.id.ivSendMsg).tap()
        val paywall = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ivTipFreeVipBuyLingliMoreRights) != null } }!!

        paywall.findViewById<View>(R.id.ivTipFreeVipBuyLingliMoreRights).tap()
        val rights = AppRun.follow(chat) as FragmentActivity
        assertEquals(true, AppRun.waitFor { rights.shown<VipRightsFragment>() } != null)

        AppRun.idle(500)
        goVipThenBuyLingli(chat, paywall, R.id.containerFreeVipBuyLingliBottomGoVipBtn, R.id.containerFreeVipBuyLingliBottomGoLingliBtn)
    }

    /** A lingli prompt's two choices: [goVip] opens the subscription page, then [goLingli] the lingli top-up page. */
    private fun goVipThenBuyLingli(chat: android.app.Activity, prompt: android.app.Dialog, goVip: Int, goLingli: Int) {
        prompt.findViewById<View>(goVip).tap()
        assertEquals(true, AppRun.follow(chat) is SubscriptionCenterActivity)
        AppRun.idle(500)
        prompt.findViewById<View>(goLingli).tap()
        val lingli = AppRun.follow(chat)
        val web = AppRun.waitFor { lingli.findViewById<WebView>(R.id.mWebViewLingli)?.let { shadowOf(it).lastLoadedUrl } }!!
        assertEquals(true, web.startsWith(backend.url + "/h5/lingli_buy?"))
    }

    /**
     * The paid chat model in fast mode with a question typed -> the lingli rule card (integral/rule/query, stored at
     * the start) shows what a reply costs; its count row opens the rules page (Agent 10) with the user's token.
     */
    @Test
    fun lingliRulesPageFromTheRuleCard() {
        val chat = paidModelChat("13800000306") {
            val stored = com.app.base.AppContext.storageManager().stableStorage()
            AppRun.waitFor { stored.getString("lingli_rule_config", "").takeIf { it.isNotEmpty() } }
        }
        chat.findViewById<View>(R.id.switcherChatInputTopFast).tap()
        AppRun.waitFor { chat.findViewById<View>(R.id.containerLingliRuleRoot).takeIf { it.isShown } }!!
        assertEquals("2", chat.findViewById<android.widget.TextView>(R.id.tvLingliRuleCount).text.toString())
        chat.findViewById<View>(R.id.containerLingliRuleCount).tap()
        val rules = AppRun.follow(chat) as FragmentActivity
        val page = AppRun.waitFor { rules.shown<com.solvinix.mainapp.setting.lingli.LingliRuleFragment>() }!!
        val web = AppRun.waitFor { page.view?.findViewById<WebView>(R.id.webViewLingliRule)?.let { shadowOf(it).lastLoadedUrl } }!!
        val token = backend.server.store.users.values.single().token
        assertEquals(backend.url + "/h5/lingli_rule?token=Bearer $token", web.substringBefore('&'))
    }

    /**
     * The free chat model with the day's free replies gone (ret 2018) -> the quota paywall: 看广告 leaves it open (the chat gives it a
     * no-op); "go VIP" opens the subscription page; left unpaid, nothing is resent.
     */
    @Test
    fun freeQuotaPaywallGoesToSubscription() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000305")
        backend.server.store.users.values.single().freeChats = 0
        val chat = AppRun.open("/app_main/ai_chat", android.os.Bundle().apply {
            putParcelable("ai_chat_data", com.solvinix.mainapp.aichat.data.AIChatBundleData(fromTy = 1, chatType = "Chat", fromModelID = 1))
        })
        AppRun.waitFor { chat.findViewById<EditText>(R.id.etInputMsg) }!!.setText("你好")
        AppRun.closeGuides(chat)
        chat.findViewById<View>(R.id.ivSendMsg).tap()
        val paywall = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.bgAdGoVip) != null } }!!
        paywall.findViewById<View>(R.id.tvTipShowAd).tap()
        assertTrue(paywall.isShowing)
        paywall.findViewById<View>(R.id.bgAdGoVip).tap()
        val page = AppRun.follow(chat) as SubscriptionCenterActivity
        // Left unpaid through its two offers: the member state is unchanged, so the question is not sent again (no second prompt).
        AppRun.leavePlansUnpaid(page)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page)
        AppRun.idle(1500)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.bgAdGoVip) != null })
    }

    /**
     * Queue: while the drawing service is busy each user holds one place in its queue, so a second draw (not fast)
     * answers 10033 -> a free user's one-task prompt; its "go VIP" (去开通) opens the plans, its more rights the VIP rights page.
     */
    @Test
    fun drawQueueFullPromptGoesToPlans() {
        val studio = busyDrawStudio("13800000308")
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipFreeVipOneTaskDialog } }!!
        prompt.findViewById<View>(R.id.bgGoVip).tap()
        assertEquals(true, AppRun.follow(studio.requireActivity()) is SubscriptionCenterActivity)
        AppRun.idle(500)
        prompt.findViewById<View>(R.id.ivTipFreeVipOneTaskMoreRights).tap()
        assertEquals(true, AppRun.waitFor { (AppRun.follow(studio.requireActivity()) as FragmentActivity).shown<VipRightsFragment>() } != null)
    }

    /** Queue, member: the same busy queue offers a member fast mode instead (TipVipUseNoFast); "go fast" turns it on and sends the draw again. */
    @Test
    fun memberQueueFullPromptOffersFastMode() {
        subscriber("13800000309")
        val studio = busyDrawStudio("13800000309")
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipVipUseNoFastDialog } }!!
        prompt.findViewById<View>(R.id.tvGoFast).tap()
        assertEquals(false, prompt.isShowing)
        assertEquals(true, studio.requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked)
        AppRun.waitFor { backend.server.store.all("drawmsg").firstOrNull { it["fast_mode"] == true } }!!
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
        val studio = AppRun.drawStudio()
        studio.draw("星空下的帐篷")
        AppRun.waitFor { backend.server.store.all("drawmsg").firstOrNull { it["waiting"] == true } }!!
        studio.draw("雪山下的湖泊")
        return studio
    }

    private fun AIDrawNewFragment.draw(prompt: String) {
        requireView().findViewById<EditText>(R.id.etInputMsg).setText(prompt)
        AppRun.idle(600)
        requireView().findViewById<TextView>(R.id.btnDraw).tap()
    }

    /** Member out of lingli: the paid model with no lingli left (2017) -> the member's lingli prompt: "go VIP" opens the subscription page, "buy lingli" the top-up page. */
    @Test
    fun memberLingliPromptChoices() {
        subscriber("13800000310")
        val chat = paidModelChat("13800000310") { backend.server.store.users.values.single().lingli = 0 }
        chat.findViewById<View>(R.id.ivSendMsg).tap()
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipVipBuyLingliDialog } }!!
        goVipThenBuyLingli(chat, prompt, R.id.containerOldVipBuyLingliBottomGoVipBtn, R.id.containerOldVipBuyLingliBottomGoLingliBtn)
    }

    /**
     * Queue, music: a free user makes one song at a time; with a song still in the making, a full song of a finished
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
            .itemView.findViewById<View>(R.id.containerMusicItemContent).tap()
        AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is AIMusicDetailDialog && it.isShowing } }!!.findViewById<View>(R.id.ivMusicDetailMore).tap()
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.containerMusicMoreMerge) }!!.tap()
        val prompt = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is TipFreeVipOneTaskDialog } }!!
        prompt.findViewById<View>(R.id.bgGoVip).tap()
        assertEquals(true, AppRun.follow(mine) is SubscriptionCenterActivity)
    }

    /** A non-member downloads a picture of their gallery -> the unlock sheet: "see rights" opens the rights page, "buy" the subscription page. */
    @Test
    fun downloadUnlockSheetChoices() {
        val me = AppRun.openMe(backend, "13800000307")
        com.solvinix.mainapp.aidraw.data.AIDrawRepository(com.calnovio.library.net.RetrofitHelp(com.app.base.data.DataContext.baseApiUrl())
            .create(com.solvinix.mainapp.aidraw.data.AIDrawApi::class.java))
            .drawImg(com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest(input_text = "灯塔")).blockingFirst()
        AppRun.waitFor { backend.server.store.all("work").takeIf { it.isNotEmpty() } }!!
        AppRun.waitFor { me.findViewById<View>(R.id.clPhotos) }!!.tap()
        AppRun.waitFor { me.findViewById<View>(R.id.ivImage) }!!.tap()
        val detail = AppRun.follow(me)
        AppRun.waitFor { detail.findViewById<View>(R.id.ivDownload) }!!.tap()
        val sheet = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvUnlockBuy) != null } }!!
        sheet.findViewById<View>(R.id.ivUnlockVipSeeRights).tap()
        val rights = AppRun.follow(detail) as FragmentActivity
        assertEquals(true, AppRun.waitFor { rights.shown<VipRightsFragment>() } != null)
        AppRun.idle(500)
        sheet.findViewById<View>(R.id.tvUnlockBuy).tap()
        assertEquals(true, AppRun.follow(detail) is SubscriptionCenterActivity)
    }

    /**
     * Me -> the task entry -> the task prompt -> the sign-in page -> its lingli balance -> the top-up H5 page.
     * Robolectric's WebView runs no JavaScript, so the test makes the page's calls to the bridge as its script does: pay
     * with no order (refused), pay an order the page created (the pay stand-in leaves it unpaid, the balance stays).
     * Its buy-VIP and earn-by-tasks calls are WebJobsTest.lingliPageBusCalls'. The page's ledger link opens the ledger H5 page with the
     * user's token and mid, which shows the user's lingli.
     */
    @Test
    fun lingliTopUpPage() {
        val me = AppRun.openMe(backend, "13800000304")
        val user = backend.server.store.users.values.single()
        val balance = user.lingli
        AppRun.waitFor { me.findViewById<View>(R.id.ivUserCenterTaskEntry) }!!.tap()
        AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnTaskAdTipOK) != null } }!!
            .findViewById<View>(R.id.btnTaskAdTipOK).tap()
        val signIn = AppRun.follow(me)
        AppRun.waitFor { signIn.findViewById<TextView>(R.id.tvSignInLingli).takeIf { it.isShown && it.text == "$balance" } }!!.tap()
        val topUp = AppRun.follow(signIn)
        val web = AppRun.waitFor { topUp.findViewById<WebView>(R.id.mWebViewLingli)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
        assertEquals(true, shadowOf(web).lastLoadedUrl.startsWith(backend.url + "/h5/lingli_buy?token="))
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
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())

        // The ledger link.
        topUp.findViewById<View>(R.id.tvLingliHistory).tap()
        val ledger = AppRun.follow(topUp)
        val url = AppRun.waitFor { ledger.findViewById<WebView>(R.id.mWebViewLingliHistory)?.let { shadowOf(it).lastLoadedUrl } }!!
        assertEquals(backend.url + "/h5/lingli_history?token=${user.token}&mid=${user.mid}&plat=android", url)
        assertEquals(true, "当前灵力：$balance" in java.net.URL(url).readText())
    }

    /** A balance reply without data (integral/balance/query) leaves the user's balance as it was: the sign-in page shows it. */
    @Test
    fun balanceReplyWithoutDataKeepsTheBalance() {
        AppRun.openMe(backend, "13800000313")
        val balance = backend.server.store.users.values.single().lingli
        var asked = 0
        backend.server.routes["integral/balance/query"] = { asked++; throw standin.backend.ApiError(1, "ok") }
        val signIn = AppRun.open("/app_main/sign_in")
        AppRun.waitFor { asked.takeIf { it > 0 } }!!
        AppRun.idle()
        assertEquals("$balance", signIn.findViewById<TextView>(R.id.tvSignInLingli).text.toString())
    }
}
