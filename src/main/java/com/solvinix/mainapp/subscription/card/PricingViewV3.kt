/*
 * A pricing panel: it inflates its layout, fills a horizontal list of plans, and shows or hides
 * banners, comparison and comment images, a reduce-code row and a rotating class card, based on
 * storage flags and the "common_config" entity. setupViews decides which sections are visible and
 * routes their clicks to callbacks that the setters store, so it must run after inflation and
 * after the ids exist in the layout. setPlans picks the selected plan, hands it to the shared
 * adapter and posts it on the "receive_select_plan" bus channel, and it does so again for each
 * user pick. All lookups go through findCachedView, which remembers each view it finds.
 */
package com.solvinix.mainapp.subscription.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.LoadListener
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.data.model.ClassConfig
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Plan
import com.solvinix.mainapp.home.util.SpaceItemDecoration
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.bus.SubscriptionBus
import com.solvinix.mainapp.subscription.card.banner.VipTopBannerCard
import com.solvinix.mainapp.subscription.data.AIClassData
import kotlinx.coroutines.launch
import util.log.Logger

class PricingViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Shared by every method below; selection, discount and pay method are pushed into it, each
     * followed by a full notifyDataSetChanged.
     */
    private val planAdapter = PriceItemAdapter(context)
    /**
     * Index into plans of the chosen plan; set by setPlans and reused unchanged by clearSelection.
     */
    private var selectedIndex = DEFAULT_SELECTED_INDEX

    /**
     * Runs on each user pick before the bus post; defaults to a no-op.
     */
    private var planSelectedCallback: (Plan) -> Unit = {}
    private var classCallback: () -> Unit = {}
    private var reduceCodeCallback: () -> Unit = {}
    private var reduceCodeTipCallback: () -> Unit = {}
    private var vipAllRightsCallback: () -> Unit = {}
    private var plans: List<Plan> = emptyList()
    /**
     * Created on first lookup; only views that were found are stored, so an absent id is searched
     * again on every call.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        inflate(context, R.layout.view_price3, this)
    }

    /**
     * Returns the memoized view for id, or falls back to findViewById and stores a non-null
     * result; returns null when the id is not in this hierarchy.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            view?.let {
                viewCache?.set(id, it)
            }
        }
        return view
    }

    fun setupViews() {
        // The non-null casts here throw if the layout lacks any of these ids or holds a different
        // view type.
        val recyclerView = findCachedView(R.id.rvPriceList) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.adapter = planAdapter
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                cn.gravity.android.AndroidUiUtils.dp2px(12),
                1
            )
        )
        // Each flag reads as false when it was never stored.
        val isShowNewStyle = AppContext.Companion.storageManager().stableStorage().getBoolean("show_right_img", false)
        val isShowAccountLogin = AppContext.Companion.storageManager().stableStorage().getBoolean("show_account_login", false)
        val isShowAllViews = AppContext.Companion.storageManager().stableStorage().getBoolean("show_all_view", false)
        
        // Resizes the slogan block to the full screen width with a fixed ratio, e.g. width 1080
        // gives height (1080 * 0.6533333).toInt() = 705.
        if (isShowNewStyle && !isShowAccountLogin) {
            val clSlogan = findCachedView(R.id.clSlogan) as ConstraintLayout
            val layoutParams = clSlogan.layoutParams
            val screenWidth = ScreenUtils.getScreenWidth()
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth * 0.6533333f).toInt()
        }
        
        // Account-login mode swaps the banner, rights link, comparison image, logo and rights
        // description for the top review image.
        if (isShowAccountLogin) {
            ViewUtils.gone(findCachedView(R.id.topBanner) as VipTopBannerCard)
            ViewUtils.gone(findCachedView(R.id.tvSeeAllRights) as TextView)
            ViewUtils.gone(findCachedView(R.id.ivPriceComparison) as ImageView)
            ViewUtils.visible(findCachedView(R.id.ivTopReview) as ImageView)
            ViewUtils.gone(findCachedView(R.id.ivLifeVipLogo) as ImageView)
            ViewUtils.gone(findCachedView(R.id.ivVipRightsDesc) as ImageView)
        } else {
            // Outside account-login mode the lifetime logo shows only with show_all_view set.
            if (!isShowAllViews) {
                ViewUtils.gone(findCachedView(R.id.ivLifeVipLogo) as ImageView)
            }
            ViewUtils.gone(findCachedView(R.id.ivTopReview) as ImageView)
            
            ViewUtils.visible(findCachedView(R.id.topBanner) as VipTopBannerCard)
            (findCachedView(R.id.topBanner) as VipTopBannerCard).bind("")
            
            ViewUtils.visible(findCachedView(R.id.tvSeeAllRights) as TextView)
            ViewUtils.visible(findCachedView(R.id.ivPriceComparison) as ImageView)
            
            // Config is read at click time, so a config stored after setup still applies; the
            // callback fires only when vipRightsShow is true.
            ViewUtils.onClick(findCachedView(R.id.tvSeeAllRights) as TextView) {
                val childParam = object : CacheTypeToken<ConfigData>() {}.getType()
                val config =
                    AppContext.Companion.storageManager().stableStorage().getEntity<ConfigData?>("common_config", childParam)
                if (config != null && config.subscribe.vipRightsShow) {
                    vipAllRightsCallback()
                }
            }
            
            val commonConfigParam = object : CacheTypeToken<ConfigData>() {}.getType()
            val config = AppContext.Companion.storageManager().stableStorage().getEntity<ConfigData?>("common_config", commonConfigParam)
            val comparisonUrl = config?.subscribe?.vip_price_comparison
            // The comparison image loads only for a non-empty URL; with no config or no URL the
            // view keeps its layout state.
            if (comparisonUrl != null && comparisonUrl.isNotEmpty()) {
                ImageLoader2.getLoader()
                    .display(findCachedView(R.id.ivPriceComparison) as ImageView, comparisonUrl, ComparisonImageCallback(this))
            }
        }
        
        ViewUtils.onClick(findCachedView(R.id.tvGetFree) as TextView) {
            classCallback()
        }
        ViewUtils.onClick(findCachedView(R.id.ivReduceCodeTip) as ImageView) {
            reduceCodeTipCallback()
        }
        ViewUtils.onClick(findCachedView(R.id.tvReduceCode) as TextView) {
            reduceCodeCallback()
        }
        
        // No config or a false vipReduceCodeShow hides the whole reduce-code row.
        val commonConfigParam = object : CacheTypeToken<ConfigData>() {}.getType()
        val config = AppContext.Companion.storageManager().stableStorage().getEntity<ConfigData?>("common_config", commonConfigParam)
        val reduceCodeShow = config?.subscribe?.vipReduceCodeShow ?: false
        ViewUtils.visibleOrGone(findCachedView(R.id.containerReduceCode) as LinearLayout, reduceCodeShow)
    }
    
    fun setClassCallback(callback: () -> Unit) {
        classCallback = callback
    }
    
    fun setReduceCodeCallbacks(
        callback: () -> Unit,
        reduceCodeTipCallback: () -> Unit
    ) {
        reduceCodeCallback = callback
        this.reduceCodeTipCallback = reduceCodeTipCallback
    }
    
    fun setVipAllRightsCallback(vipAllRightsCallback: () -> Unit) {
        this.vipAllRightsCallback = vipAllRightsCallback
    }
    
    /**
     * Clears isSelected on every plan, then re-sends the plans with the stored selectedIndex to
     * the adapter.
     */
    fun clearSelection() {
        for (plan in plans) {
            plan.isSelected = false
        }
        planAdapter.setSelectedPosition(selectedIndex)
        planAdapter.setItems(plans)
        planAdapter.notifyDataSetChanged()
    }
    
    /**
     * The last flagged plan wins: flags at 1 and 3 select index 3, and no flag selects index 0.
     */
    fun setPlans(plans: List<Plan>) {
        this.plans = plans
        var defaultIndex = DEFAULT_SELECTED_INDEX
        
        for ((index, plan) in plans.withIndex()) {
            if (plan.isSelected) {
                defaultIndex = index
            }
        }
        
        selectedIndex = defaultIndex
        planAdapter.setSelectedPosition(selectedIndex)
        // Replaces any earlier listener on each call.
        planAdapter.setOnItemClickListener(object : PlanSelectListener {
            override fun onPlanSelected(position: Int, data: Plan) {
                (findCachedView(R.id.rvPriceList) as RecyclerView).postDelayed({
                    try {
                        planSelectedCallback(data)
                        val liveEvent = SubscriptionBus.liveBus.channel<Plan>("receive_select_plan")
                        liveEvent.postValue(data)
                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }, 5)
            }
        })
        planAdapter.setItems(this.plans)
        planAdapter.notifyDataSetChanged()
        
        val liveEvent = SubscriptionBus.liveBus.channel<Plan>("receive_select_plan")
        // Announces the starting plan right away; an empty list throws here because index 0 does
        // not exist.
        liveEvent.postValue(this.plans[selectedIndex])
    }
    
    fun showReduceCode(status: Int, number: Int, code: String) {
        // An empty code leaves both the label and the adapter discount untouched.
        if (code.isEmpty()) return
        
        val textView = findCachedView(R.id.tvReduceCode) as TextView?
        
        if (status == 1) {
            textView?.text = "${number}元直减券($code)"
        } else {
            textView?.text = "填写直减券码"
        }
        
        // The adapter gets number as its discount after 300 ms whatever the status; this delay is
        // skipped if the label view is missing.
        textView?.postDelayed({
            planAdapter.setDiscount(number)
            planAdapter.notifyDataSetChanged()
        }, 300)
    }
    
    fun setPayMethod(payMethod: Int) {
        planAdapter.setPayMethod(payMethod)
        planAdapter.notifyDataSetChanged()
    }
    
    /**
     * Binds the classes and forwards each outline list from the card to callback; the first
     * automatic advance comes 10 seconds after binding.
     */
    fun updateClassCard(
        lifecycleOwner: LifecycleOwner,
        classes: List<ClassConfig>,
        callback: (List<String>) -> Unit
    ) {
        val card = findCachedView(R.id.aiClassCard) as AIClassCard
        card.setCallback { outline ->
            callback(outline)
        }
        card.bind(AIClassData(classes))
        
        (findCachedView(R.id.aiClassCard) as AIClassCard).postDelayed({
            startLoop(lifecycleOwner)
        }, 10000)
    }
    
    // Advances the class card and schedules the next step every 10 seconds.
    private fun startLoop(lifecycleOwner: LifecycleOwner) {
        // Each step runs in the owner's lifecycleScope, so once that scope is cancelled the block
        // no longer runs and the chain of posts stops.
        lifecycleOwner.lifecycleScope.launch {
            val card = findCachedView(R.id.aiClassCard) as AIClassCard
            card.scrollToNext()
            
            (findCachedView(R.id.aiClassCard) as AIClassCard).postDelayed({
                startLoop(lifecycleOwner)
            }, 10000)
        }
    }
    
    /**
     * Skipped entirely in account-login mode; with no stored config nothing loads.
     */
    fun loadCommentsImage() {
        val isShowAccountLogin = AppContext.Companion.storageManager().stableStorage().getBoolean("show_account_login", false)
        if (isShowAccountLogin) return
        
        val isShowAllViews = AppContext.Companion.storageManager().stableStorage().getBoolean("show_all_view", false)
        val commonConfigParam = ConfigDataTypeTokenForComments().getType()
        val config = AppContext.Companion.storageManager().stableStorage().getEntity<ConfigData?>("common_config", commonConfigParam)
        
        config?.let {
            // show_all_view picks vipComments, otherwise vipCommentsTheme.
            val imageUrl = if (isShowAllViews) it.subscribe.vipComments else it.subscribe.vipCommentsTheme
            ImageLoader2.getLoader().display(
                findCachedView(R.id.ivComments) as ImageView,
                imageUrl,
                object : LoadListener<Drawable> {
                    override fun onLoadSuccess(resource: Drawable) {
                        val oriWidth = resource.intrinsicWidth
                        val oriHeight = resource.intrinsicHeight
                        val imageView = findCachedView(R.id.ivComments) as ImageView
                        val layoutParams = imageView.layoutParams
                        // Keeps the image's aspect ratio at the view's current width, e.g. an
                        // 800x1200 image in a 1080 px wide view gets height 1620; a view not yet
                        // laid out has width 0 and gets height 0.
                        val calcHeight = (oriHeight.toFloat() / oriWidth * imageView.width).toInt()
                        layoutParams.height = calcHeight
                        imageView.layoutParams = layoutParams
                    }
                }
            )
        }
    }
    
    fun updatePriceDesc(plan: Plan, autoPayMethod: Int) {
        try {
            val priceDesc = findCachedView(R.id.tvPriceDesc) as TextView
            // An autoPayMethod of -1 shows the default description; any other value shows the
            // auto-renew text.
            priceDesc.text = if (autoPayMethod == -1) {
                plan.payUI.right_desc.default
            } else {
                plan.payUI.right_desc.auto_renew
            }
            
            // extend_service shows both class sections; otherwise both are hidden.
            if (plan.payUI.extend_service) {
                ViewUtils.visible(findCachedView(R.id.containerGetClass) as ConstraintLayout)
                ViewUtils.visible(findCachedView(R.id.aiClassCard) as AIClassCard)
            } else {
                ViewUtils.gone(findCachedView(R.id.aiClassCard) as AIClassCard)
                ViewUtils.gone(findCachedView(R.id.containerGetClass) as ConstraintLayout)

                // For a non-auto plan other than "free_infinite", a toast shows the configured
                // tip, or a fixed fallback text when the tip is empty; with no stored config no
                // toast appears.
                if (!plan.isAutoPlan && plan.vip_key != "free_infinite") {
                    val commonConfigParam = ConfigDataTypeTokenForDesc().getType()
                    val config = AppContext.Companion.storageManager().stableStorage()
                        .getEntity<ConfigData?>("common_config", commonConfigParam)
                    if (config != null) {
                        val tip = config.subscribe.showPlanDescTip
                        ToastUtils2.show(if (tip.isEmpty()) "购买此会员不赠送增值服务" else tip)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    companion object {
        const val DEFAULT_SELECTED_INDEX = 0
    }

    /**
     * Named token subclasses that produce the same ConfigData type as the anonymous tokens in
     * setupViews.
     */
    class ConfigDataTypeTokenForComments : CacheTypeToken<ConfigData>()

    class ConfigDataTypeTokenForDesc : CacheTypeToken<ConfigData>()
}
