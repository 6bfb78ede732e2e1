package com.solvinix.mainapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.solvinix.mainapp.login.PhoneLoginFragment
import com.solvinix.mainapp.login.WechatLoginActivity
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.UserCenterFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import java.time.Duration

/**
 * Runs the program as a device does (tests start a BackendRule first): Robolectric has created
 * ArchAppContext from the manifest; [launch] starts the MAIN/LAUNCHER activity, accepts the
 * agreement on a first run and starts every activity the app opens in turn.
 */
object AppRun {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the launcher and follows the screens it opens; returns the one left on screen. */
    fun launch(acceptAgreement: Boolean = true): Activity {
        val launcher = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        if (acceptAgreement) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.dialogDesTvOk)?.tap()
        }
        return follow(launcher)
    }

    /** Opens an ARouter route the way the app does, then follows what it starts. */
    fun open(path: String, extras: android.os.Bundle? = null): Activity {
        pointRouter()
        ARouter.getInstance().build(path).with(extras).navigation(app)
        return follow(null)
    }

    /**
     * ARouter is set up once per JVM (its init is a no-op after the first) and keeps the first
     * test's Application, so routes opened without a context would start on a stale one.
     */
    private fun pointRouter() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)

    }

    /**
     * Signs in through the app's own login screen: /app_main/login -> phone login, the code the
     * stand-in sent, the agreement ticked. The device is online first (Robolectric's active
     * network has no internet capability, which the login screen checks).
     */
    fun signIn(backend: standin.backend.BackendRule, phone: String = "13900000011") {
        online()
        val page = phoneForm(openLogin())
        page.findViewById<android.widget.EditText>(R.id.etPhoneLogin).setText(phone)
        page.findViewById<View>(R.id.tvGetCode).tap()
        page.findViewById<android.widget.EditText>(R.id.verificationCodeEt).setText(waitFor { backend.smsCode(phone) }!!)
        page.findViewById<View>(R.id.tvPhoneLogin).tap()
        waitFor { com.app.base.AppContext.appDataSource().user().token?.takeIf { it.isNotEmpty() } }
    }

    /** Gives Robolectric's active network the internet capability the app's network checks ask for. */
    fun online() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * Starts each activity the app has started, in the order it started them (Robolectric hands back the newest
     * first), until none follows; returns the last one.
     */
    fun follow(from: Activity?): Activity {
        var last = from
        repeat(12) {
            waitFor { shadowOf(app).peekNextStartedActivity() } ?: return last!!
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            started.asReversed().forEach { last = start(it) }
        }
        return last!!
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        pointRouter()
        if (owner !== app) closeAll()
        // As the system does: a finished activity ends (it would keep observing the app's singletons).
        controllers.removeAll { c -> c.get().isFinishing.also { if (it) runCatching { c.pause().stop().destroy() } } }
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        return controller.get().also { idle() }
    }

    private var owner: Application? = null
    /** The activities started, each by its controller (a test pauses and stops one as a device would). */
    val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * An earlier test's activities stay alive (Robolectric never ends them) and keep observing the
     * app's singletons (a WeChat sign-in result would go to their observers): the first activity
     * a test starts ends them.
     */
    private fun closeAll() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        owner = app
    }

    /** Lets the main looper run while the app's background threads (network, disk) work. */
    fun idle(millis: Long = 300) {
        var left = millis
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
        }
    }

    /** Idles until [check] gives a value, at most [tries] × 100 ms (4 s). */
    fun <T> waitFor(tries: Int = 40, check: () -> T?): T? {
        repeat(tries) {
            check()?.let { return it }
            idle(100)
        }
        return check()
    }

    /** First run: starts the program, agrees, skips the guide; returns the home screen it enters. */
    fun startAtHome(): Activity {
        val guide = launch()
        guide.findViewById<View>(R.id.tvGuideJump6).tap()
        return follow(guide)
    }

    /** Opens login as MainNavigator.openLogin does, with the agreement box ticked or not. */
    fun openLogin(tick: Boolean = true): WechatLoginActivity =
        (open("/app_main/login") as WechatLoginActivity).also {
            it.findViewById<CheckBox>(R.id.accountCb).let { box -> if (box.isChecked != tick) box.tap() }
        }

    /** Taps "phone login" on the login page; returns the phone form's view. */
    fun phoneForm(login: WechatLoginActivity): View {
        login.findViewById<View>(R.id.tvPhoneLogin).tap()
        return login.supportFragmentManager.fragments.filterIsInstance<PhoneLoginFragment>().single().requireView()
    }

    /** The account of [phone] (made now) is a distributor at sale level 1 (an operator's grant); the app sees it at sign-in. */
    fun distributor(backend: BackendRule, phone: String) {
        val store = backend.server.store
        store.login({ it.phone == phone }) { it.phone = phone }.also { it.talent = true; it.saleLevel = 1; store.logout(it) }
    }

    /** The stand-in's config (aimoss/cfg/list) answers with [section]'s [key] set to [value], as an operator would configure it. */
    fun configure(backend: BackendRule, section: String, key: String, value: Any) {
        val config = backend.server.routes.getValue("aimoss/cfg/list")
        backend.server.routes["aimoss/cfg/list"] = { c ->
            @Suppress("UNCHECKED_CAST")
            (config(c) as standin.backend.Json).also { (it[section] as standin.backend.Json)[key] = value }
        }
    }

    /** Signed in by phone when [phone] is given, taps the avatar on home (its containerRight opens Agent type 1); returns the Me page's activity. */
    fun openMe(backend: BackendRule, phone: String?): FragmentActivity {
        val home = startAtHome()
        phone?.let { signIn(backend, it) }
        home.findViewById<View>(R.id.ivMeNew).tap()
        return (follow(home) as FragmentActivity).also { me -> waitFor { me.shown<UserCenterFragment>() }!! }
    }

    /** The resumed fragment of type [T] with a view, searched through the whole fragment tree; the last found is the top-most. */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        fragmentTree(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }

    fun fragmentTree(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { f -> listOf(f) + if (f.isAdded) fragmentTree(f.childFragmentManager) else emptyList() }

    /** Measures and lays out the list (2000 px square), then returns the view holder at [position]. */
    fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        measure(spec, spec)
        layout(0, 0, 2000, 2000)
        return findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Taps this view as a finger does: scrolls it into view, checks that it is shown, at least
     * 40 dp each way and inside its window, then sends a down/up pair to the window at its centre,
     * so a view that covers it takes the tap instead.
     */
    fun View.tap() {
        rootView.settleScrolls()
        requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
        idle(100)
        rootView.settleScrolls()
        val min = 40 * resources.displayMetrics.density
        val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(toString())
        check(isShown) { "$name is not shown" }
        check(width >= min && height >= min) { "$name is ${width}x$height px, under 40 dp" }
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] + width / 2f
        val y = at[1] + height / 2f
        check(x in 0f..rootView.width.toFloat() && y in 0f..rootView.height.toFloat()) { "$name is outside its window at ($x, $y)" }
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            android.view.MotionEvent.obtain(time, time, action, x, y, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    /** Runs this pull-to-refresh's listener: the pull calls the screen when the spinner's animation ends, which
     *  Robolectric never runs (it draws no frames). */
    fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.refreshListenerRuns() =
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this)
            as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Types [key] into this box and presses its keyboard's own action key (the box's imeOptions), as a user searches. */
    fun EditText.search(key: String) {
        setText(key)
        onEditorAction(imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
    }

    /** Presses on this view as a finger does until the long press fires, then lifts. */
    fun View.longPress() {
        requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
        idle(100)
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] + width / 2f
        val y = at[1] + height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100L))
        android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0).also { rootView.dispatchTouchEvent(it) }.recycle()
        idle()
    }

    /**
     * Ends the scroll animations (smoothScrollTo, flings) that a device's frames would have ended by now: they advance in
     * computeScroll, which only a draw calls, and Robolectric draws no frames. A scroll view whose animation never ends
     * takes the next touch as the start of a drag, so the tap would not reach the view under the finger.
     */
    private fun View.settleScrolls() {
        computeScroll()
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).settleScrolls()
    }

    /** Draws the activity's window, and a dialog showing over it, into target/shots/[name].png (NATIVE graphics only). */
    fun shot(activity: Activity, name: String): java.io.File {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
        }
        return java.io.File("target/shots/$name.png").also { file ->
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Opens the draw studio by its route, as the home entries do; a first visit taps away the guide. */
    fun drawStudio(): com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment {
        val activity = open("/app_main/ai_draw", androidx.core.os.bundleOf("ai_draw_data" to com.solvinix.mainapp.aidraw.data.AIDrawBundleData())) as FragmentActivity
        val studio = waitFor { activity.shown<com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment>() }!!
        idle(600)
        activity.findViewById<View>(R.id.ivGuideOK)?.takeIf { it.isShown }?.tap()
        return studio
    }

    /** Leaves the plans page by its back arrow and closes both retention offers it shows, paying nothing. */
    fun leavePlansUnpaid(page: Activity) {
        page.findViewById<com.app.base.widget.AppNavigationBar>(R.id.appNavBar).getChildAt(0).tap()
        repeat(2) { waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is com.solvinix.mainapp.subscription.dialog.AIPayInterceptBaseDialog } }!!.findViewById<View>(R.id.ivPayInterceptClose).tap() }
    }

    /** A new chat shows its first-use guides over the page; the user closes each one. */
    fun closeGuides(activity: Activity) {
        activity.findViewById<View>(R.id.containerGuideFirst)?.takeIf { it.isShown }?.let { activity.findViewById<View>(R.id.ivGuideOK).tap() }
        activity.findViewById<View>(R.id.containerGuideSecond)?.takeIf { it.isShown }?.let { activity.findViewById<View>(R.id.ivDesc2).tap() }
    }

    /** First shown view with [id] under this one (lists and cards repeat their row ids). */
    fun View.find(id: Int): View? = when {
        !isShown -> null
        this.id == id -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(id) }
        else -> null
    }

    /** The row at [position] of [list] as laid out in its window (a pager done moving), frames drawn while waiting. */
    fun row(list: RecyclerView, position: Int): View = waitFor {
        drawFrame(list.rootView)
        // A page's answer can land while the pager's smooth scroll has the page out of its list; the framework then clears
        // the flags of the list's parents but not the list's own layout request, and the list waits for a layout of its
        // page that nothing asks for (about one run in twenty of LearningJobsTest.o6). The list asks for it again, as its next change would.
        if (list.childCount == 0 && (list.adapter?.itemCount ?: 0) > 0) list.requestLayout()
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { v ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            v.isShown && v.height > 0 && at[0] >= 0 && at[0] + v.width <= v.rootView.width
        }
    }!!

    /**
     * Draws the window once, as a device's frames do: a smooth scroll (the home's tab bar centring its tab,
     * TabCenterRunnable; a pager turning) only ends when frames are drawn; until then the bar takes a touch as a drag.
     */
    fun drawFrame(activity: android.app.Activity) = drawFrame(activity.window.decorView)

    fun drawFrame(root: View) = root.takeIf { it.width > 0 && it.height > 0 }?.let { v ->
        v.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }
}
