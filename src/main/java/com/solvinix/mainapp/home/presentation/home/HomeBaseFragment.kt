/*
 * Base fragment for the home screen. initView loads the cached "common_config" entity into the
 * title, phrase and top-image arrays, wires the header clicks and the subscription badge, calls
 * the refreshContent hook and starts the phrase animation at index 0. showAnimTip then reschedules
 * itself in a loop, and every cycle reads and writes the shared currentColor. observeData routes
 * several event-bus streams into one ActionObserver, chosen by an integer action code. onResume
 * applies the force-login flag, stretches the header and card views to the screen width, and
 * reloads the user and avatar.
 */
package com.solvinix.mainapp.home.presentation.home

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseFragment
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aichat.presentation.CenteredDrawableSpan
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.card.HomeDistributionEntryCard
import com.solvinix.mainapp.home.presentation.card.HomeMainEntryCard
import com.solvinix.mainapp.home.presentation.card.banner.HomeBannerCard
import com.solvinix.mainapp.login.state.LoginStateBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.TipActivity
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.to.aboomy.banner.Banner
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

open class HomeBaseFragment : BaseFragment() {
    @Inject lateinit var mainNavigator: MainNavigator

    val mainViewModel by viewModels<MainViewModel>()
    val homeViewModel by viewModels<HomeViewModel>()
    val aiChatViewModel by viewModels<AIChatViewModel>()
    internal val aiDrawViewModel by viewModels<AIDrawViewModel>()

    /**
     * Read once when the fragment is constructed; in initView it picks anim_top_img when true or
     * anim_top_img_theme when false.
     */
    private val showAllView =
        AppContext.storageManager().stableStorage().getBoolean("show_all_view", false)

    /**
     * Fallback phrases used when no config entity is cached; initView replaces the whole array
     * when one is.
     */
    private var animContents = arrayOf(
        "一起创造", "一起头脑风暴", "一起来吧", "Calnovio", "一起探索", "一起合作", "一起发明", "Calnovio", "一起设计", "一起聊天", "一起发现", "Calnovio"
    )
    /**
     * Empty unless config supplies titles, so with no config every cycle shows an empty title.
     */
    private var animTitles = arrayOf<String>()

    /**
     * While empty, showAnimTip never swaps the top image.
     */
    private var topImages = arrayOf<String>()

    /**
     * Four entries, picked with index % 4 after each phrase is typed; for example, index 5 gives
     * colors[1].
     */
    private val colors = arrayOf("#9655F6", "#05B379", "#FF8B00", "#333333")
    /**
     * Shared by every animation cycle: it tints the typed text and the trailing dot, and starts
     * equal to the last palette entry.
     */
    private var currentColor = Color.parseColor("#333333")
    /**
     * When true, showAnimTip leaves the top image alone even if topImages has entries.
     */
    private val showAccountLogin =
        AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)

    /**
     * Builds the typed text with a coloured dot at its end: for "Hi" the string becomes "Hi |",
     * and the span replaces the "|" at range [3,4). An empty string returns with no dot, so the
     * fully erased state shows nothing. If the drawable cannot be loaded, the literal " |" stays
     * visible.
     */
    private fun createAnimSpannable(str: String, color: Int): SpannableString {
        if (str.isEmpty()) {
            return SpannableString(str)
        }
        val spannableString = SpannableString(str + " |")
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_point_white_18dp)
        if (drawable != null) {
            drawable.setTint(color)
            // A drawable span draws only inside its bounds, so without this the dot would have
            // zero size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            spannableString.setSpan(
                CenteredDrawableSpan(drawable),
                spannableString.length - 1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Needs the fragment's view to exist, because requireView throws otherwise. A logged-in user
     * gets the remote hurl image; anyone else gets the grey placeholder.
     */
    private fun loadAvatar() {
        if (AppContext.appDataSource().userLogined()) {
            ImageLoader2.getInstance().display(
                requireView().findViewById<CircleImageView>(R.id.ivMe), AppContext.appDataSource().user().hurl
            )
        } else {
            requireView().findViewById<CircleImageView>(R.id.ivMe)
                .setImageResource(R.drawable.icon_home_me_grey)
        }
    }

    /**
     * Runs one type, hold and erase cycle for entry index, then schedules the next. A missing
     * animTitles entry shows an empty title, and topImages needs at least four entries
     * because it is read at index % 4.
     */
    private fun showAnimTip(index: Int) {
        // Since nextIndex - 1 equals index, content below is animContents[index], so index must
        // stay below animContents.size.
        var nextIndex = index + 1
        if (!showAccountLogin && topImages.isNotEmpty()) {
            val normalUrl = topImages[index % 4]
            view?.findViewById<ImageView>(R.id.ivHomeTopTitle)?.let {
                ImageLoader2.getInstance().display(it, normalUrl)
            }
        }

        val title = animTitles.getOrElse(index) { "" }
        view?.findViewById<TextView>(R.id.tvAnimTipTitle)?.text = title

        val content = animContents[nextIndex - 1]

        // Each cycle launches a fresh coroutine, so the chain never deepens the call stack.
        // The scope follows the fragment's view, so the chain stops when the view is destroyed
        // and initView starts a new one when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            var curContent = ""
            // The mid point stays visible for 500 ms and is hidden before typing starts.
            delay(500)
            view?.findViewById<QMUIFrameLayout>(R.id.ivMidPoint)?.let {
                it.gone()
            }
            // Types one character every 30 ms, so a 10-character phrase takes about 300 ms; each
            // step rebuilds the span with the current colour.
            for (i in content) {
                curContent += i
                view?.findViewById<TextView>(R.id.tvAnimTipContent)?.text =
                    createAnimSpannable(curContent, currentColor)
                delay(30)
            }
            // The chain continues only when the typed text matches the phrase exactly.
            if (curContent != content) {
                return@launch
            }
            // Holds the full phrase for 2 s, then applies this cycle's palette colour to the text
            // and the mid point before erasing.
            delay(2000)
            currentColor = Color.parseColor(colors[index % 4])
            view?.findViewById<TextView>(R.id.tvAnimTipContent)?.setTextColor(currentColor)
            view?.findViewById<QMUIFrameLayout>(R.id.ivMidPoint)
                ?.setBackgroundColor(currentColor)

            // Runs once per character of content and drops one character per step, so it ends at
            // an empty string.
            for (i in content) {
                curContent = curContent.dropLast(1)
                view?.findViewById<TextView>(R.id.tvAnimTipContent)?.text =
                    createAnimSpannable(curContent, currentColor)
                delay(30)
            }
            // The next cycle is scheduled only after a complete erase.
            if (curContent.isNotEmpty()) {
                return@launch
            }
            // Wraps to the first phrase; with 12 phrases, index 11 gives nextIndex 12, which
            // resets to 0.
            nextIndex = if (nextIndex >= animContents.size) 0 else nextIndex
            // Shows the mid point between cycles; the next cycle hides it again after its 500 ms
            // delay.
            view?.findViewById<QMUIFrameLayout>(R.id.ivMidPoint)?.let {
                it.visible()
            }
            showAnimTip(nextIndex)
        }
    }

    /**
     * The config arrays are loaded before refreshContent and showAnimTip(0), so the first cycle
     * already uses them.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.NbHolder).setStyle(0)

        (AppContext.storageManager().stableStorage()
            .getEntity("common_config", HomeConfigCache().type) as ConfigData?)?.let {
                animTitles = it.home.anim_content_new.anim_title.toTypedArray()
                animContents = it.home.anim_content_new.anim_content.toTypedArray()
                topImages = if (showAllView) {
                    it.home.anim_content_new.anim_top_img.toTypedArray()
                } else {
                    it.home.anim_content_new.anim_top_img_theme.toTypedArray()
                }
            }

        view.findViewById<View>(R.id.containerHomeTop).onClick { }
        // A user who is not logged in is sent to login; otherwise the drawer opens only when the
        // host is a HomeActivity.
        view.findViewById<ImageView>(R.id.btnOpenLeftDraw).onClick {
            if (!AppContext.appDataSource().userLogined()) {
                mainNavigator.openLogin()
            } else if (activity != null && activity is HomeActivity) {
                (activity as HomeActivity).openDrawer()
            }
        }
        view.findViewById<CircleImageView>(R.id.ivMe).onClick {
            mainNavigator.openAgent(
                AgentData(1)
            )
        }
        // The upgrade badge shows only while no subscription is active; the same check is repeated
        // on login and payment events.
        view.findViewById<ImageView>(R.id.ivUpdateLifeVip).run {
            this.visibleOrGone(LingliRuleUtils.isSubscriptionActive().not())

            AndroidUiUtils.glideWith(requireContext())
                .asGif()
                .load(R.drawable.gif_home_update_vip)
                .into(this)

            this.onClick {
                mainNavigator.openSubscribe(
                    SubscribeBundleData(1, "订阅Tab", "", false)
                )
            }
        }
        // The action listener wraps this fragment; the card is looked up again to call showView
        // with an empty argument.
        view.findViewById<HomeMainEntryCard>(R.id.cardHomeMainEntry)
            .setClickListener(HomeCardActionListener(this))
        view.findViewById<HomeMainEntryCard>(R.id.cardHomeMainEntry).showView("")
        refreshContent()
        showAnimTip(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The fragment itself is the lifecycle owner, not viewLifecycleOwner, so handlers can run
     * while the view is absent, which is why most of them use view?.
     */
    override fun observeData() {
        AIDrawEventBus.getLiveData<Any>("receiver_ai_draw_params_check").observe(this, ActionObserver(0, this))
        LoginStateBus.loginSuccess.observe(this, ActionObserver(1, this))
        LoginStateBus.logoutSuccess.observe(this, ActionObserver(2, this))
        AppEventBus.payResultEvent().observe(this, ActionObserver(3, this))
        AppEventBus.paySuccessEvent().observe(this, ActionObserver(4, this))
        AppEventBus.wxBindSuccessEvent().observe(this, ActionObserver(5, this))
    }

    /**
     * Action codes: 0 draw-parameter check, 1 login, 2 logout, 3 and 4 payment result and success,
     * 5 WeChat bind success.
     */
    private class ActionObserver<T>(
        private val action: Int,
        private val fragment: HomeBaseFragment
    ) : Observer<T> {
        override fun onChanged(t: T) {
            when (action) {
                0 -> {
                    // The value must be a Boolean or the cast throws; the loading dialog is
                    // dismissed either way, and AI draw opens only on true.
                    val enableLoading = t as Boolean
                    fragment.dismissLoadingDialog()
                    if (enableLoading) {
                        fragment.mainNavigator.openAiDraw(AIDrawBundleData())
                    }
                }

                1 -> {
                    t as Boolean
                    // After login, the subclass content is refreshed and the badge is re-evaluated
                    // against the new subscription state.
                    fragment.refreshContent()
                    fragment.view?.findViewById<ImageView>(R.id.ivUpdateLifeVip)
                        ?.let {
                            it.visibleOrGone(
                                LingliRuleUtils.isSubscriptionActive().not()
                            )
                        }
                }

                2 -> {
                    t as Boolean
                    // On logout the badge is shown without checking the subscription.
                    fragment.view?.findViewById<ImageView>(R.id.ivUpdateLifeVip)
                        ?.let { it.visible() }
                }

                3, 4 -> {
                    // Payment events carry an Int; either payment event re-evaluates the badge the
                    // same way.
                    t as Int
                    fragment.view?.findViewById<ImageView>(R.id.ivUpdateLifeVip)
                        ?.let {
                            it.visibleOrGone(
                                LingliRuleUtils.isSubscriptionActive().not()
                            )
                        }
                }

                5 -> {
                    // Reloads the avatar, then dismisses the bind dialog only when the host
                    // activity is a TipActivity; any exception in that lookup is logged and not
                    // rethrown.
                    fragment.loadAvatar()
                    try {
                        if (fragment.activity == null) {
                            return
                        }
                        if (fragment.requireActivity() !is TipActivity) {
                            return
                        }
                        (fragment.activity as TipActivity).bindWxDialog?.dismiss()
                    } catch (e: Exception) {
                        Timber.e("error: $e")
                    }
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called from initView and after each login.
     */
    open fun refreshContent() {}

    override fun getPageName(): String {
        return "AIStartPage"
    }

    /**
     * While force_login is set and nobody is logged in, every resume opens login again.
     */
    override fun onResume() {
        super.onResume()
        if (AppContext.storageManager().stableStorage()
                .getBoolean("force_login", false) && !AppContext.appDataSource().userLogined()
        ) {
            mainNavigator.openLogin()
        }
        // Each resume sets these widths to the current screen width, so they follow changes in
        // screen size; the banner lookup uses safe calls in case the inner Banner is absent.
        requireView().findViewById<ImageView>(R.id.ivHomeTopTitle).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<ConstraintLayout>(R.id.containerTitle).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<ConstraintLayout>(R.id.containerAnimTextView).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<TextView>(R.id.tvAnimTipTitle).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<TextView>(R.id.tvAnimTipContent).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).findViewById<Banner>(R.id.bannerView)?.layoutParams?.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<HomeDistributionEntryCard>(R.id.homeDistributionEntryView).layoutParams.width = ScreenUtils.getScreenWidth()
        requireView().findViewById<LinearLayout>(R.id.containerTopEntry).layoutParams.width = ScreenUtils.getScreenWidth()

        // Asks the view model for the user, then redraws the avatar from the login state and user
        // data current at this moment.
        mainViewModel.getUser()
        loadAvatar()
    }

    /**
     * Only calls super; the animation coroutine ends here because it runs in viewLifecycleOwner's
     * scope.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
