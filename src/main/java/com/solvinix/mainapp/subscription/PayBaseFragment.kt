package com.solvinix.mainapp.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.data.model.Plan
import com.solvinix.mainapp.data.model.PlanLevel
import com.solvinix.mainapp.data.showVipServiceQRCodeDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.bus.SubscriptionBus
import com.solvinix.mainapp.subscription.card.PricingViewV3
import com.solvinix.mainapp.subscription.dialog.AIAIPayFirstTipDialogBuilder
import com.solvinix.mainapp.subscription.dialog.AIPayFirstTipDialog
import com.solvinix.mainapp.subscription.dialog.AIPayInterceptDialog2
import com.solvinix.mainapp.subscription.dialog.AIPayInterceptDialog3
import com.solvinix.mainapp.subscription.dialog.PayDialogState
import kotlinx.coroutines.launch
import java.util.Timer
import javax.inject.Inject

/**
 * 会员购买页 (SubscriptionFragment): the plan levels (free / standard / high / lifetime tabs), the
 * plans of the chosen level in PricingViewV3, the pay method (WeChat or Alipay), the reduce code,
 * the price-list countdown and the retention dialogs. Pay: aimoss/order/pay -> WeChat / Alipay
 * -> the order is queried until it is paid (status 3) or fails.
 */
open class PayBaseFragment : BaseFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    val mainViewModel by viewModels<MainViewModel>()
    val subscriptionViewModel by viewModels<SubscriptionViewModel>()

    /** Where the page was opened from (SubscribeBundleData.fromPosition), reported with the click. */
    var fromPosition2: String? = null

    private var planLevels: List<PlanLevel> = emptyList()
    private var discountPlans: List<DisCountPlan> = emptyList()

    /** The plan the pay button buys; 0 = none. */
    var selectedPlanId = 0
    var selectedVipPlan: Plan? = null
        private set

    /** 1 WeChat, 2 Alipay (PayData.pay_method). */
    private var payMethod = 1
    /** The retention offer bought instead of the chosen plan (its own id, key and price); null = the chosen plan. */
    private var discountPlan: DisCountPlan? = null
    private var couponAmount = 0
    private var sourcePage = ""
    private var promiseShown = false
    private var interceptShown = false
    private var retainEnabled = false
    private var payInProgress = false
    private var orderId = ""

    var countDownTimer: Timer? = null
    private var priceListTimer: Timer? = null
    var interceptDialog1: Dialog? = null
    var firstTipDialog: Dialog? = null

    override fun getLayoutId(): Any? = R.layout.fragment_pay_base

    /**
     * Back (the bar's arrow, the system's, after paying): leaves the plans page. Stacked over another page of its
     * screen it goes off the stack; as the screen's only page it closes the screen (no blank page left behind).
     * While the plans answer holds a retention offer not yet shown or bought, back shows it instead (dialog 2, then
     * dialog 3 as it closes; dialog 3's close leaves the page).
     */
    override fun onBackPressed(): Boolean {
        if (canRetain()) {
            lifecycleScope.launch { delayedShowInterceptDialog2() }
            return true
        }
        if (parentFragmentManager.fragments.any { it !== this && it.id == id }) parentFragmentManager.popBackStack() else activity?.finish()
        return true
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.appNavBar).setOnBackClickListener { PayBaseFragmentSetUpHeader2(this).invoke(it) }
        // The masks over the pay-method boxes take the taps: a box would toggle itself before its listener read it.
        view.findViewById<View>(R.id.wxMask).setOnClickListener { WeChatPayClickListenerA(this).invoke(it) }
        view.findViewById<View>(R.id.aliMask).setOnClickListener { AliPayClickListenerA(this).invoke(it) }
        view.findViewById<PricingViewV3>(R.id.pricingViewV3).setupViews()
        view.findViewById<View>(R.id.containerPay).setOnClickListener { SubscribeClickListener(this).invoke(it) }
        view.findViewById<View>(R.id.containerAutoProtocol).setOnClickListener { PayBaseFragmentSetTopView2.invoke(it) }
        refreshHighVipCard(true)
        SubscriptionBus.liveBus.channel<Plan>("receive_select_plan").observe(viewLifecycleOwner, PayStateObserver(2, this))
        WeChatManager.getInstance().wxPayResultData.observe(viewLifecycleOwner, PayResultObserver(0, this))
        AliPayManager.getInstance().payResultData.observe(viewLifecycleOwner, PayResultObserver(1, this))
        lifecycleScope.launch { loadAfterDelay() }
        startPriceListTimer()
    }

    // Plans
    fun setRetainEnabled(enabled: Boolean) {
        retainEnabled = enabled
    }

    /** The plans may be laid out only while the page still shows. */
    fun isFirstTipEnabled(): Boolean = view != null

    fun setPlanLevels(levels: List<PlanLevel>) {
        planLevels = levels
    }

    fun getPlanLevels(): List<PlanLevel> = planLevels

    fun setDiscountPlans(plans: List<DisCountPlan>) {
        discountPlans = plans
    }

    /** One tab per plan level; the recommended level (is_default) opens first. */
    fun setPlanList() {
        val root = requireView()
        var first: View? = null
        for (level in planLevels) {
            val (tabId, titleId, click) = when (level.vipLevel) {
                "free" -> Triple(R.id.containerVipTopTitleNoVip, R.id.tvVipTopTitleNoVip, PayBaseFragmentSetPlanList2(this, level))
                "life", "lifetime", "infinite" -> Triple(R.id.containerVipTopTitleLifeVip, R.id.tvVipTopTitleLifeVip, PayBaseFragmentSetPlanList4(this, level))
                "high" -> Triple(R.id.containerVipTopTitleHighVip, R.id.tvVipTopTitleHighVip, PayBaseFragmentSetPlanList6(this, level))
                else -> Triple(R.id.containerVipTopTitleStandardVip, R.id.tvVipTopTitleStandardVip, PayBaseFragmentSetPlanList5(this, level))
            }
            root.findViewById<TextView>(titleId).text = level.scheduleName
            val tab = root.findViewById<View>(tabId)
            tab.visibleOrGone(true)
            tab.setOnClickListener { click.invoke(it) }
            if (first == null || level.isRecommend) first = tab
        }
        first?.performClick()
    }

    fun refreshNoVipCard(selected: Boolean) {
        requireView().findViewById<View>(R.id.containerVipTopTitleNoVip).isSelected = selected
    }

    fun updateLifeVipCardStatic(selected: Boolean) {
        requireView().findViewById<View>(R.id.containerVipTopTitleLifeVip).isSelected = selected
    }

    fun refreshStandardVipCard(selected: Boolean) {
        requireView().findViewById<View>(R.id.containerVipTopTitleStandardVip).isSelected = selected
    }

    fun updateHighVipCardStatic(selected: Boolean) {
        requireView().findViewById<View>(R.id.containerVipTopTitleHighVip).isSelected = selected
    }

    /** The rights picture of the plan (Plan.right_img). */
    fun showRightsImage(plan: Plan?) {
        val url = plan?.right_img
        if (!url.isNullOrEmpty()) ImageLoader2.getInstance().display(requireView().findViewById<ImageView>(R.id.ivPayRights), url)
    }

    fun setCurrentPlan(plan: Plan) {
        selectedVipPlan = plan
    }

    /** The chosen plan shows its own price; a lifetime plan counts its price down. */
    fun applyPlan(plan: Plan) {
        discountPlan = null
        val lifetime = plan.vip_key.endsWith("_infinite")
        requireView().findViewById<View>(R.id.containerLifeVipSinglePrice).visibleOrGone(lifetime)
        if (lifetime) applyLifePlan(plan)
    }

    fun applyLifePlan(plan: Plan) {
        selectedVipPlan = plan
        selectedPlanId = plan.planId
        requireView().findViewById<View>(R.id.containerLifeVipSinglePrice).visibleOrGone(true)
        lifecycleScope.launch { loadLifeVipSinglePrice() }
    }

    /** Before paying: the plan the pricing view marks as chosen. */
    fun findSelectedPlan() {
        if (selectedVipPlan == null) {
            selectedVipPlan = planLevels.flatMap { it.plans }.find { it.isSelected }
        }
        selectedPlanId = selectedVipPlan?.planId ?: 0
        discountPlan = null
    }

    /** The price to pay after the reduce code. */
    fun refreshPriceDisplay(plan: Plan) {
        val price = (plan.realPrice - couponAmount).coerceAtLeast(0)
        requireView().findViewById<TextView>(R.id.tvPriceDesc).text = "¥$price"
    }

    fun refreshReduceText() {
        val reduce = requireView().findViewById<TextView>(R.id.tvReducePrice)
        reduce.text = if (couponAmount > 0) "已减¥$couponAmount" else ""
        reduce.visibleOrGone(couponAmount > 0)
    }

    /** The auto-renew agreement shows for auto-renew plans only. */
    fun refreshAutoProtocol(show: Boolean) {
        requireView().findViewById<View>(R.id.containerAutoProtocol).visibleOrGone(show)
    }

    // Pay method: true = WeChat, false = Alipay
    fun refreshHighVipCard(weChat: Boolean) {
        payMethod = if (weChat) 1 else 2
        requireView().findViewById<CheckBox>(R.id.cbWXPay).isChecked = weChat
        requireView().findViewById<CheckBox>(R.id.cbAliPay).isChecked = !weChat
    }

    fun onVipTypeChanged(weChat: Boolean) {
        val pricing = requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
        pricing.setPayMethod(if (weChat) 1 else 2)
        selectedVipPlan?.let { pricing.updatePriceDesc(it, if (weChat) 1 else 2) }
    }

    // Reduce code
    fun setCouponAmount(amount: Int) {
        couponAmount = amount
    }

    fun getCouponAmount(): Int = couponAmount

    /** The reduce code the order carries. */
    fun setSourcePage(code: String) {
        sourcePage = code
    }

    // Retention dialogs and promise
    fun isPromiseShown(): Boolean = promiseShown

    fun setPromiseShown(shown: Boolean) {
        promiseShown = shown
    }

    fun isInterceptShown(): Boolean = interceptShown

    fun setInterceptShown(shown: Boolean) {
        interceptShown = shown
    }

    /** A retention offer bought instead of the chosen plan. */
    fun selectDiscountPlan(plan: DisCountPlan) {
        selectedPlanId = plan.planId
        discountPlan = plan
    }

    fun resetPromiseAndSubmit() {
        promiseShown = false
        submitOrder()
    }

    /** The retention offer shows once, while the plans answer holds a discount plan and nothing was bought. */
    private fun canRetain(): Boolean = retainEnabled && !interceptShown && interceptDialog1 == null && discountPlans.isNotEmpty()

    fun showInterceptDialog2() {
        if (!canRetain()) return
        val plan = discountPlans.first()
        // index 0: the dialogs take builder.index off every price they show, and the offer orders its own price.
        val state = PayDialogState(requireContext(), plan, selectedVipPlan?.payDataList, true, 0)
        InterceptDialog2Config(this, plan).invoke(state)
        interceptDialog1 = AIPayInterceptDialog2(state).apply {
            setOnDismissListener { ShowInterceptDialog2Action(this@PayBaseFragment).invoke() }
            show()
        }
    }

    fun showInterceptDialog3() {
        val plan = discountPlans.getOrNull(1) ?: discountPlans.firstOrNull() ?: return
        val state = PayDialogState(requireContext(), plan, selectedVipPlan?.payDataList, true, 0)
        InterceptDialog3Config(this, plan).invoke(state)
        AIPayInterceptDialog3(state).apply {
            setOnDismissListener { InterceptDialog3FinishAction(this@PayBaseFragment).invoke() }
            show()
        }
    }

    fun showPayFirstTip() {
        val builder = AIAIPayFirstTipDialogBuilder(requireContext())
        PayFirstTipDialogListener(this).invoke(builder)
        firstTipDialog = AIPayFirstTipDialog(builder).apply { show() }
    }

    fun showLifeVipView() {
        planLevels.find { it.vipLevel in listOf("life", "lifetime", "infinite") }?.let { PayBaseFragmentSetPlanList4(this, it).invoke(requireView()) }
    }

    fun showPayPromise() {
        promiseShown = true
    }

    fun showDanMuList() {
        requireView().findViewById<LinearLayout>(R.id.containerDanMu).visibleOrGone(true)
    }

    fun showVipServiceDialog() {
        showVipServiceQRCodeDialog(requireActivity(), VipServiceDialogConfig(this))
    }

    // Countdowns
    fun startPriceListTimer() {
        priceListTimer = subscriptionViewModel.startPriceListTimer(priceListTimer, update = StartPriceListCallback(this))
    }

    fun cancelTimers() {
        countDownTimer?.cancel()
        priceListTimer?.cancel()
    }

    // Paying
    /** aimoss/order/pay for the chosen plan; WxPayCallback hands the answer to the pay app. */
    fun submitOrder() {
        val plan = selectedVipPlan
        if (selectedPlanId <= 0 || !AppContext.accountManager().checkLogin(true)) return
        showLoading()
        mainViewModel.pay(
            getPageName(),
            type = 1,
            payType = if (payMethod == 1) 4 else 3,
            orderPrice = discountPlan?.amount ?: ((plan?.realPrice ?: 0) * 100),
            discountId = discountPlan?.planId ?: 0,
            coverKey = discountPlan?.vip_key ?: plan?.vip_key ?: "",
            couponCode = sourcePage,
            resp = WxPayCallback(this),
        )
    }

    fun launchPayApp(payInfo: PayInfo) {
        orderId = payInfo.out ?: ""
        payInProgress = true
        if (payMethod == 1) {
            if (WeChatManager.getInstance().isInstalled()) WeChatManager.getInstance().pay(payInfo)
            else { payInProgress = false; dismissLoading(); ToastUtils2.show("请安装微信") }
        } else {
            if (AliPayManager.getInstance().isInstalled(requireContext())) AliPayManager.getInstance().pay(payInfo.nonceStr, payInfo.out ?: "", requireActivity())
            else { payInProgress = false; dismissLoading(); ToastUtils2.show("请安装支付宝") }
        }
    }

    override fun onDestroyView() {
        cancelTimers()
        super.onDestroyView()
    }

    companion object {
        fun isPayInProgress(fragment: PayBaseFragment): Boolean = fragment.payInProgress

        /** Whatever the pay app says, the server's order state decides (OrderStatusHandler). */
        fun onPayResult(fragment: PayBaseFragment, result: PayResult) {
            fragment.payInProgress = false
            if (result.isCancel) {
                fragment.dismissLoading()
                return
            }
            fragment.mainViewModel.queryOrderLingli(fragment.getPageName(), fragment.orderId, OrderStatusHandler(fragment, fragment.orderId))
        }
    }
}
