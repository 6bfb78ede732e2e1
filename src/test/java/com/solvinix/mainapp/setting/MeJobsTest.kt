package com.solvinix.mainapp.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.AppContext
import com.app.base.debug.DebugActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.AppRun.refreshListenerRuns
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.app.base.player.ui.VideoPlayerActivity
import com.solvinix.mainapp.aidraw.presentation.history.AIDrawHistoryFragment
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragment
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.dialog.ImgDialog
import com.solvinix.mainapp.setting.distribution.DistributionFragment
import com.solvinix.mainapp.setting.lingli.LingliBuyFragment
import com.solvinix.mainapp.setting.vipcode.VipCodeBuyFragment
import com.solvinix.mainapp.home.presentation.dialog.BindWXDialog
import com.solvinix.mainapp.home.presentation.dialog.VipCodeExchangeDialog
import com.solvinix.mainapp.signin.dialog.TaskAdTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.Media
import standin.backend.Rec
import standin.backend.obj
import java.io.File

/** The Me page and the screens it leads to, from the program's start, by touch. */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    @get:Rule
    val backend = BackendRule()

    private inline fun <reified T : Fragment> FragmentActivity.shows(): T = AppRun.waitFor { shown<T>() }!!

    /** Taps a view found by its text (nav-bar texts have no id). */
    private fun View.tapText(text: String) {
        val found = ArrayList<View>()
        rootView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.last { it.isShown }.tap()
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private inline fun <reified T : Dialog> dialog(): T = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is T } as T? }!!

    /** The activity the app started (not followed, so the Me page stays on top). */
    private fun started(): Intent = AppRun.waitFor { shadowOf(AppRun.app).nextStartedActivity }!!

    /**
     * The Me page after sign-in. The task prompt the page shows when it hears the sign-in (it may open after the
     * sign-in was announced, and then does not) is closed by its close button.
     */
    private fun me(phone: String): FragmentActivity = AppRun.openMe(backend, phone).also {
        AppRun.waitFor(15) { ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d is TaskAdTipDialog } }
            ?.findViewById<View>(R.id.btnTaskAdTipClose)?.tap()
    }

    /** Back from a page the Me page opened. */
    private fun FragmentActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        shows<UserCenterFragment>()
    }

    /**
     * The Me page shows the user (name, "not a member", lingli, a distributor's incomes), and each entry opens its
     * page, dialog or outside app by touch.
     */
    @Test
    fun meEntriesOpenTheirScreens() {
        val phone = "13800000201"
        AppRun.distributor(backend, phone)
        AppRun.configure(backend, "home", "show_bangwx_image", "${backend.url}/files/bind_wx.png")
        val me = me(phone)
        val user = backend.server.store.users.values.single()
        assertEquals(user.nick, text(me, R.id.tvUserName))
        assertEquals("您还不是会员", text(me, R.id.tvUserDesc))
        assertEquals(user.lingli.toString(), text(me, R.id.tvUserCenterLingli))
        assertEquals("0.00", text(me, R.id.tvTotal))
        val tap = { id: Int -> me.findViewById<View>(id).tap() }

        tap(R.id.ivUserAvatar)
        me.shows<UserInfoFragment>()
        me.back()
        for (id in listOf(R.id.tvUserDesc, R.id.ivUserVipExtend, R.id.clBuyVip)) {
            tap(id)
            assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", started().component!!.className)
        }
        tap(R.id.ivUserWXTag)
        assertEquals("com.solvinix.mainapp.home.BindWXActivity", started().component!!.className)
        tap(R.id.containerLingli)
        val lingli = me.shows<LingliBuyFragment>().requireView().findViewById<WebView>(R.id.mWebViewLingli)
        assertEquals(backend.url + "/h5/lingli_buy", AppRun.waitFor { shadowOf(lingli).lastLoadedUrl }!!.substringBefore('?'))
        me.back()
        tap(R.id.ivUserCenterTaskEntry)
        dialog<TaskAdTipDialog>().dismiss()

        // The VIP-code entry offers the phone's pending code over its code sheet; closed, the bind-WeChat prompt (its
        // picture configured) follows, whose bind area opens the binding.
        backend.server.store.add("membercode", Rec(0, obj("member_code" to "VIP2030", "phone" to phone, "exchange_status" to 0)))
        tap(R.id.clTopVipCode)
        val offer = dialog<VipCodeExchangeDialog>()
        assertEquals("VIP2030", offer.findViewById<TextView>(R.id.tvHomeDialogVipCode).text.toString())
        offer.findViewById<View>(R.id.ivHomeDialogVipCodeClose).tap()
        dialog<BindWXDialog>().findViewById<View>(R.id.containerBindWX).tap()
        assertEquals("com.solvinix.mainapp.home.BindWXActivity", started().component!!.className)
        dialog<com.solvinix.mainapp.setting.vipcode.VipCodeExchangeDialog>().findViewById<View>(R.id.tvVipCodeExchangeClose)!!.tap()
        for (id in listOf(R.id.clTopBuyVipCode, R.id.clTopVipCodeList)) {
            tap(id)
            assertEquals(backend.url + "/h5/vip_code", me.shows<VipCodeBuyFragment>().requireArguments().getString("vip_code_url"))
            me.back()
        }
        for (id in listOf(R.id.clGoDistribution, R.id.ivRetailBuySaleEntryImgEntry)) {
            tap(id)
            val web = me.shows<DistributionFragment>().requireView().findViewById<WebView>(R.id.mWebView)
            assertEquals("${backend.url}/h5/retail?token=${user.token}", AppRun.waitFor { shadowOf(web).lastLoadedUrl }!!.substringBefore("&mid="))
            me.back()
        }
        tap(R.id.containerGuidePraise)
        assertEquals("market://details?id=${AppRun.app.packageName}", started().dataString)
        for ((id, tab) in listOf(R.id.clPhotos to 0, R.id.clFavorite to 1)) {
            tap(id)
            assertEquals(tab, me.shows<AIDrawHistoryFragment>().requireArguments().getInt("ai_draw_data_history_select_index"))
            me.back()
        }
        tap(R.id.containerComplain)
        me.shows<ComplainFragment>()
        me.back()
        // The WeChat customer service (an outside app: its stand-in logs the opening).
        for (id in listOf(R.id.clService, R.id.tvMeAddTeacher)) {
            ShadowLog.clear()
            tap(id)
            assertTrue(ShadowLog.getLogsForTag("WeChatManager").any { it.msg.startsWith("customer service") })
        }
        tap(R.id.clCooperation)
        dialog<BusinessCooperationDialog>().dismiss()
        for (id in listOf(R.id.clAPI, R.id.containerOEM, R.id.clEnterprise)) {
            tap(id)
            dialog<ImgDialog>().dismiss()
        }
        tap(R.id.clSetting)
        me.shows<SettingsFragment>()
    }

    /** A member: the Me page shows the membership the server describes, its monthly badge and the extend button; the
     *  VIP service is for yearly and lifetime members: a monthly one is told so and sent to the plans. */
    @Test
    fun memberSeesTheMembership() {
        val phone = "13800000204"
        val store = backend.server.store
        store.login({ it.phone == phone }) { it.phone = phone }.also { it.subscribed = true; store.logout(it) }
        val me = me(phone)
        @Suppress("UNCHECKED_CAST")
        val desc = (store.users.values.single().json()["subscriptions"] as Map<String, Any?>)["desc"] as String
        assertTrue(desc.isNotEmpty())
        assertEquals(desc, AppRun.waitFor { text(me, R.id.tvUserDesc).takeIf { it == desc } })
        assertTrue(me.findViewById<View>(R.id.ivUserVipType).isShown)
        me.findViewById<View>(R.id.ivUserVipExtend).tap()
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", started().component!!.className)
        me.findViewById<View>(R.id.containerVipServiceTop).tap()
        assertEquals("只有年/终身会员才可领取", ShadowToast.getTextOfLatestToast())
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", started().component!!.className)
    }

    /** Settings -> publish in the square: the draw switch reaches account/square/config/update; the voice becomes female; recommendations go off. */
    @Test
    fun settingsPublishSwitch() {
        val me = me("13800000203")
        me.findViewById<View>(R.id.clSetting).tap()
        val settings = me.shows<SettingsFragment>().requireView()
        assertEquals("设置", settings.findViewById<com.app.base.widget.AppNavigationBar>(R.id.appNavBar).titleText.toString())
        assertEquals("灵感社区展示", settings.findViewById<View>(R.id.publicSetting).findViewById<TextView>(R.id.tvTitle).text.toString())
        settings.findViewById<View>(R.id.publicSetting).tap()
        val publish = dialog<com.solvinix.mainapp.setting.dialog.PublicDialog>()
        publish.findViewById<Switch>(R.id.switcherAIDraw)!!.tap()
        AppRun.waitFor { backend.server.store.users.values.single().square["draw"]?.takeIf { it } }
        assertEquals(true, backend.server.store.users.values.single().square["draw"])
        assertTrue(AppContext.storageManager().stableStorage().getBoolean("public_draw", false))
        publish.dismiss()

        val voice = settings.findViewById<View>(R.id.changeVoice).findViewById<TextView>(R.id.tvValue)
        assertEquals("男声", voice.text.toString())
        settings.findViewById<View>(R.id.changeVoice).tap()
        dialog<com.solvinix.mainapp.widget.dialog.VoiceBottomSheetDialog>().findViewById<View>(R.id.tvItem2).tap()
        assertEquals("女声", voice.text.toString())
        assertEquals("xiaoyan", AppContext.storageManager().stableStorage().getString("voice_role", ""))

        settings.findViewById<View>(R.id.recommendSetting).tap()
        dialog<com.solvinix.mainapp.setting.dialog.RecommendAppAndAssistantDialog>().findViewById<Switch>(R.id.switcherS)!!.tap()
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast())
    }

    /** The profile shows the masked phone; the real-name check marks it checked; log out -> account/log_out, the stored user is dropped and Me shows the logged-out state. */
    @Test
    fun profileLogsOut() {
        val me = me("13800000202")
        me.findViewById<View>(R.id.ivUserAvatar).tap()
        me.shows<UserInfoFragment>()
        assertEquals("138****0202", me.findViewById<View>(R.id.phone).findViewById<TextView>(R.id.tvValue).text.toString())
        val realName = { me.findViewById<View>(R.id.authentication).findViewById<TextView>(R.id.tvValue) }
        assertEquals("未认证", realName().text.toString())
        realName().tap()
        val check = me.shows<AuthenticationFragment>().requireView()
        check.findViewById<EditText>(R.id.etName).setText("张三")
        check.findViewById<EditText>(R.id.etIDCardNum).setText("110101199001011234")
        check.findViewById<View>(R.id.btnOK).tap()
        me.shows<UserInfoFragment>()
        assertEquals("已认证", realName().text.toString())
        val token = backend.server.store.users.values.single().token
        me.findViewById<View>(R.id.tvLogout).tap()
        dialog<com.solvinix.mainapp.widget.dialog.ConfirmDialog>().findViewById<View>(R.id.tvConfirm).tap()
        AppRun.waitFor { AppContext.appDataSource().userLogined().takeIf { !it } }
        assertFalse(AppContext.appDataSource().userLogined())
        assertNotEquals(token, backend.server.store.users.values.single().token)
        me.shows<UserCenterFragment>()
        assertEquals("点击登录", text(me, R.id.tvUserName))
        assertEquals("登录后显示会员身份", text(me, R.id.tvUserDesc))
    }

    /** Me -> settings -> about us. */
    private fun openAboutUs(me: FragmentActivity): FragmentActivity {
        me.findViewById<View>(R.id.clSetting).tap()
        me.shows<SettingsFragment>().requireView().findViewById<View>(R.id.aboutUs).tap()
        me.shows<AboutUsFragment>()
        return me
    }

    /** Logged out (profile -> login); about us shows the version; 20 taps on its debug button open the debug tools, where granting VIP or balance (11 digits typed) is refused by the server. */
    @Test
    fun aboutUsOpensDebugTools() {
        val me = AppRun.openMe(backend, null)
        assertEquals("点击登录", text(me, R.id.tvUserName))
        me.findViewById<View>(R.id.ivUserAvatar).tap()
        assertEquals("com.solvinix.mainapp.login.WechatLoginActivity", started().component!!.className)
        openAboutUs(me)
        assertTrue(text(me, R.id.tvVersion).startsWith("最新版本: "))
        val debug = me.findViewById<View>(R.id.btnDebug)
        repeat(20) {
            debug.tap()
            AppRun.idle(500)
        }
        val tools = AppRun.follow(me) as DebugActivity
        tools.findViewById<EditText>(R.id.etPhone).setText("13800000601")
        tools.findViewById<EditText>(R.id.etPlan).setText("vip_month")
        tools.findViewById<View>(R.id.tvAddMember).tap()
        assertEquals("无权限", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "无权限" } })
        ShadowToast.reset()
        tools.findViewById<EditText>(R.id.etBalancePhone).setText("13800000601")
        tools.findViewById<EditText>(R.id.etBalanceNum).setText("10000000000")
        tools.findViewById<View>(R.id.tvAddBalance).tap()
        assertEquals("无权限", AppRun.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /** About us -> feedback: an empty text is refused; the first picture pick's explanation leads to the system permission prompt; a picture from the gallery is uploaded (one removed with 删除 is not sent); a filled form reaches account/feedback with it, and the thanks dialog's 确定 closes the form (the records: feedbackRecordsPage). */
    @Test
    fun feedbackIsSent() {
        val me = openAboutUs(me("13800000501"))
        me.findViewById<View>(R.id.tvVersion).tapText("反馈")
        val page = me.shows<ComplainFragment>().requireView()
        page.findViewById<View>(R.id.btnComplain).tap()
        assertEquals("请填写您的反馈内容", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.etComplainContent).setText("画图太慢")
        page.findViewById<EditText>(R.id.etContactInfo).setText("13800000501")
        // never asked for storage yet: the explanation's 确定 brings the system prompt, not the settings page
        page.findViewById<View>(R.id.containerSelectedImg).tap()
        dialog<com.app.base.widget.dialog.ConfirmDialog2>().window!!.decorView.tapText("确定")
        assertTrue(generateSequence { shadowOf(AppRun.app).nextStartedActivity }.any { it.component?.className.orEmpty().startsWith("com.blankj.utilcode.util.UtilsTransActivity") })
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun pick(name: String, count: String) {
            page.findViewById<View>(R.id.containerSelectedImg).tap()
            val pick = generateSequence { shadowOf(me).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
            val photo = File(AppRun.app.cacheDir, "$name.png").apply { writeBytes(Media.png(64, 64, name)) }
            shadowOf(me).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            shadowOf(AppRun.app).nextStartedActivity // the gallery has answered
            AppRun.waitFor { text(me, R.id.tvPicSelectedRightNum).takeIf { it == count } }!!
            AppRun.idle(500)
        }
        pick("slow", "1/5")
        // a second picture, uploaded and then removed with 删除, is not sent
        pick("wrong", "2/5")
        AppRun.row(page.findViewById(R.id.rvSelectedImg), 1).findViewById<View>(R.id.ivComplainDelSelectedImg).tap()
        AppRun.waitFor { text(me, R.id.tvPicSelectedRightNum).takeIf { it == "1/5" } }!!
        page.findViewById<View>(R.id.btnComplain).tap()
        val mid = backend.server.store.users.values.single().mid
        val sent = AppRun.waitFor(80) { backend.server.store.mine("feedback", mid).firstOrNull() }!!
        assertTrue(sent.json.toString().contains("画图太慢"))
        assertEquals(1, (sent["attachments"] as List<*>).size)
        dialog<com.solvinix.mainapp.widget.dialog.ComplainDialog>().findViewById<View>(R.id.tvConfirm).tap()
        me.shows<AboutUsFragment>()
    }

    /** The form's back arrow closes it, its records icon opens the records; BaseListFragment paging on them: page 1 (30), the rest when scrolled to the end with the no-more footer, a pull asks for page 1 again. */
    @Test
    fun feedbackRecordsPage() {
        val me = openAboutUs(me("13800000502"))
        val mid = backend.server.store.users.values.single().mid
        repeat(35) { backend.server.store.add("feedback", Rec(mid, obj("id" to it, "content" to "反馈$it", "status" to 0))) }
        val asked = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val list = backend.server.routes["account/feedback/list"]!!
        backend.server.routes["account/feedback/list"] = { c -> asked += c.int("page_no"); list(c) }
        me.findViewById<View>(R.id.tvVersion).tapText("反馈")
        // the nav bar's arrow (its first child) closes the page; its right icon (反馈记录) opens the records
        me.shows<ComplainFragment>().requireView().findViewById<ViewGroup>(R.id.complainNavBar).getChildAt(0).tap()
        me.shows<AboutUsFragment>()
        me.findViewById<View>(R.id.tvVersion).tapText("反馈")
        (me.shows<ComplainFragment>().requireView().findViewById<ViewGroup>(R.id.complainNavBar).getChildAt(2) as ViewGroup).getChildAt(1).tap()
        val page = me.shows<ComplainHistoryFragment>()
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rvComplainHistoryList)
        AppRun.waitFor { page.complainHistoryAdapter.itemCount.takeIf { it == 30 } }!!
        AppRun.idle(1000)
        assertEquals(listOf(1), asked.toList())
        rv.scrollBy(0, 100_000)
        AppRun.waitFor { page.complainHistoryAdapter.itemCount.takeIf { it == 35 } }!!
        assertEquals("哎呀，到底了~", (rv.holderAt(35).itemView as TextView).text.trim())
        rv.scrollToPosition(0)
        AppRun.idle()
        val refresh = rv.parent as SwipeRefreshLayout
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        assertTrue(refresh.isRefreshing)
        refresh.refreshListenerRuns()
        AppRun.waitFor { page.complainHistoryAdapter.itemCount.takeIf { it == 30 && !refresh.isRefreshing } }!!
        assertEquals(listOf(1, 2, 1), asked.toList())
    }

    /** What a page's script does: window.android_calnovio.handler("jsBridge_calnovio", message). */
    private fun WebView.call(handler: String, busData: String) {
        (shadowOf(this).getJavascriptInterface(com.talmevo.jsbridge.BridgeCore.JS_NAME) as com.talmevo.jsbridge.BridgeCore)
            .handler("jsBridge_calnovio", """{"handlerName":"$handler","callbackID":"cb_$handler","busData":$busData}""", "")
        AppRun.idle()
    }

    /**
     * A user without a sale level gets the proxy page with the user's token; the page's calls show the back button,
     * open customer service, a course and the player, pay natively (the order stays unpaid: WeChat pay answers unpaid)
     * and show the bar's 更多, which opens the page in the common web page, Back returning to the page.
     * (A distributor gets the retail page: meEntriesOpenTheirScreens.)
     */
    @Test
    fun distributionPageAndItsCalls() {
        val me = me("13800000701")
        me.findViewById<View>(R.id.clGoDistribution).tap()
        val user = backend.server.store.users.values.single()
        val page = me.shows<DistributionFragment>().requireView()
        val web = page.findViewById<WebView>(R.id.mWebView)
        assertEquals("${backend.url}/h5/proxy?token=${user.token}&mid=${user.mid}", AppRun.waitFor { shadowOf(web).lastLoadedUrl }!!.substringBefore("&plat="))
        web.call("bus_showBackBtn", """{"show":true}""")
        assertTrue(page.findViewById<View>(R.id.webTitleBarDistribution).isShown)
        ShadowLog.clear()
        web.call("bus_goService", "{}")
        assertTrue(ShadowLog.getLogsForTag("WeChatManager").any { it.msg.startsWith("customer service") })
        web.call("bus_goCourseDetail", """{"course_id":"c1","course_name":"AI 入门课"}""")
        assertEquals("c1", me.shows<LearningCenterDetailFragment>().requireArguments().getParcelable<ClassItemNewData>("learning_center_img_list_class_data")!!.course_id)
        me.onBackPressedDispatcher.onBackPressed()
        me.shows<DistributionFragment>()
        web.call("bus_play", """{"type":"video","url":"${backend.url}/files/class_c1_1.avi","title":"AI 入门课 第 1 课"}""")
        val player = started()
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("${backend.url}/files/class_c1_1.avi", player.getStringExtra("player_video_url"))
        val order = backend.server.store.add("order", Rec(user.mid, obj("order_id" to "o701", "kind" to "retail", "amount" to 100, "status" to 1)))
        ShadowLog.clear()
        web.call("bus_payNative", """{"orderId":"${order.text("order_id")}","payType":4}""")
        AppRun.waitFor { ShadowLog.getLogsForTag("WeChatManager").firstOrNull { it.msg == "pay o701" } }!!
        assertEquals(1, order["status"])
        // The page shows the bar's right button (更多); it opens the page's address with the user's token in the common web
        // page, over the page: Back returns to it.
        web.call("bus_toggleNavItemRight", """{"show":true,"title":""}""")
        ArrayList<View>().also { page.findViewsWithText(it, "更多", View.FIND_VIEWS_WITH_TEXT) }.single().tap()
        assertEquals("${backend.url}/h5/proxy?token=${user.token}&mid=${user.mid}", me.shows<com.solvinix.mainapp.web.CommonH5Fragment>().requireArguments().getString("common_h5_url"))
        me.onBackPressedDispatcher.onBackPressed()
        me.shows<DistributionFragment>()
    }

    /** Stands for the JVM's System.exit while [block] runs: the exit the app asks for is recorded and stopped. */
    private class ExitAsked(val status: Int) : LinkageError("exit $status")

    private fun exitsAsked(block: () -> Unit): List<Int> {
        val asked = ArrayList<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkExit(status: Int) { asked += status; throw ExitAsked(status) }
        })
        try { runCatching(block).exceptionOrNull()?.takeIf { it !is ExitAsked }?.let { throw it } } finally { System.setSecurityManager(null) }
        return asked
    }

    /** Delete account: settings -> 注销账号 -> the dialog names what it does -> confirm -> account/log_off drops the account; the app forgets the user and ends its process. */
    @Test
    fun deleteAccount() {
        val me = me("13800000208")
        me.findViewById<View>(R.id.clSetting).tap()
        me.shows<SettingsFragment>().requireView().findViewById<View>(R.id.logoff).tap()
        val dialog = AppRun.waitFor { me.supportFragmentManager.findFragmentByTag("LogOutDialog")?.view }!!
        assertEquals("注销账号", dialog.findViewById<TextView>(R.id.dialogTvTitle).text.toString())
        val exits = exitsAsked {
            dialog.findViewById<View>(R.id.tvRightAction).tap()
            AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "注销成功" } }
        }
        assertEquals(listOf(0), exits)
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.server.store.users.isEmpty())
        assertFalse(AppContext.accountManager().userLogined())
    }

    /** The delete-account dialog outlives a rebuild of its screen (a rotation): same buttons, and 注销 still drops the account. */
    @Test
    fun deleteAccountDialogSurvivesRecreate() {
        val me = me("13800000209")
        me.findViewById<View>(R.id.clSetting).tap()
        me.shows<SettingsFragment>().requireView().findViewById<View>(R.id.logoff).tap()
        AppRun.waitFor { me.supportFragmentManager.findFragmentByTag("LogOutDialog")?.view }!!
        val again = AppRun.controllers.first { it.get() === me }.recreate().get() as FragmentActivity
        val dialog = AppRun.waitFor { again.supportFragmentManager.findFragmentByTag("LogOutDialog")?.view }!!
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tvLeftAction).text.toString())
        assertEquals("注销", dialog.findViewById<TextView>(R.id.tvRightAction).text.toString())
        exitsAsked {
            dialog.findViewById<View>(R.id.tvRightAction).tap()
            AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "注销成功" } }
        }
        assertTrue(backend.server.store.users.isEmpty())
    }

    /** Signed out, Me's 兑换码 entry opens login. */
    @Test
    fun signedOutVipCodeEntryOpensLogin() {
        val me = AppRun.openMe(backend, null)
        me.findViewById<View>(R.id.containerVipCode).tap()
        assertEquals(com.solvinix.mainapp.login.WechatLoginActivity::class.java.name, started().component!!.className)
    }
}
