/*
 * Shows subscription plan tiers as up to three tabs built from the plan list stored under the
 * common_config key. onViewPrepared sets up the bar and the old-rights link, then after a 300 ms
 * delay loadCompareBanners reads the config and passes its compare banners to bindVipTabs. Each
 * tab click restyles all three tabs through the select methods and loads that plan's header image
 * through setHeaderImage, with showAllView choosing which of the plan's two icon URLs is used.
 */
package com.solvinix.mainapp.subscription.rights

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.LoadListener
import com.android.base.utils.android.views.applyTextStyle
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.VipCompareData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.VipRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import app.log.Logger
import app.util.text.TextHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_vip_rights_new.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VipRightsNewFragment : Hilt_VipRightsNewFragment() {

    /**
     * Hilt injects this when the fragment attaches; the old-rights click handler uses it.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Read once per instance, default false: true picks each plan's icon_url and false its
     * icon_url_theme, and later changes to the stored flag are not seen.
     */
    val showAllView = AppContext.storageManager().stableStorage().getBoolean("show_all_view", false)

    /**
     * Only the first entry for each of ultimate, standard and high is used; other keys and
     * duplicates are ignored, and a missing key leaves that tab untouched.
     */
    private fun bindVipTabs(data: List<VipCompareData>) {
        val lifeVip = data.firstOrNull { it.vip_key == "ultimate" }
        lifeVip?.also { lifePlanLevel ->
            containerRightsTopTitleLifeVip.visible()
            tvRightsTopTitleLifeVip.text = lifePlanLevel.tab_name
            tvRightsTopTitleLifeVip.applyTextStyle()
            setHeaderImage(if (showAllView) lifePlanLevel.icon_url else lifePlanLevel.icon_url_theme)
            selectLifeVipTab(true)
            containerRightsTopTitleLifeVip.onDebouncedClick {
                selectLifeVipTab(true)
                selectStandardVipTab(false)
                selectHighVipTab(false)
                setHeaderImage(if (showAllView) lifePlanLevel.icon_url else lifePlanLevel.icon_url_theme)
            }
        }
        val standardVip = data.firstOrNull { it.vip_key == "standard" }
        standardVip?.also { standardPlanLevel ->
            containerRightsTopTitleStandardVip.visible()
            tvRightsTopTitleStandardVip.text = standardPlanLevel.tab_name
            tvRightsTopTitleStandardVip.applyTextStyle()
            // This depends on the ultimate block running first, since standard becomes the initial
            // tab only when ultimate did not make its container visible.
            if (!containerRightsTopTitleLifeVip.isVisible()) {
                setHeaderImage(if (showAllView) standardPlanLevel.icon_url else standardPlanLevel.icon_url_theme)
                selectStandardVipTab(true)
            }
            // Each handler selects its own tab, clears the other two and reloads the header from
            // the plan captured here.
            containerRightsTopTitleStandardVip.onDebouncedClick {
                selectLifeVipTab(false)
                selectStandardVipTab(true)
                selectHighVipTab(false)
                setHeaderImage(if (showAllView) standardPlanLevel.icon_url else standardPlanLevel.icon_url_theme)
            }
        }
        // High is never selected at first; if it is the only entry, no tab is selected and no
        // header image loads until it is clicked.
        val highVip = data.firstOrNull { it.vip_key == "high" }
        highVip?.also { highPlanLevel ->
            containerRightsTopTitleHighVip.visible()
            tvRightsTopTitleHighVip.text = highPlanLevel.tab_name
            tvRightsTopTitleHighVip.applyTextStyle()
            containerRightsTopTitleHighVip.onDebouncedClick {
                selectLifeVipTab(false)
                selectStandardVipTab(false)
                selectHighVipTab(true)
                setHeaderImage(if (showAllView) highPlanLevel.icon_url else highPlanLevel.icon_url_theme)
            }
        }
    }

    /**
     * The life tab swaps its icon drawable instead of tinting it; its bottom line is tinted black
     * when selected and white otherwise.
     */
    private fun selectLifeVipTab(isSelected: Boolean) {
        val id = if (isSelected) R.drawable.icon_vip_title_life_vip_true else R.drawable.icon_vip_title_life_vip
        ivRightsTopTitleLifeVip.setImageResource(id)
        tvRightsTopTitleLifeVip.setTextColor(ColorUtils.getColor(if (isSelected) R.color.black else R.color.font_f21))
        val backgroundColor = ContextCompat.getColor(requireContext(),if (isSelected) R.color.black else R.color.white)
        ivRightsTopTitleLifeVipBottomLine.imageTintList = ColorStateList.valueOf(backgroundColor)
    }

    /**
     * Standard and high share this styling: icon tinted app_main_b0 when selected or bg_d9d9d9
     * otherwise, with the same text and bottom-line colours as the life tab.
     */
    private fun selectStandardVipTab(isSelected: Boolean) {
        val backgroundColor = ContextCompat.getColor(requireContext(),if (isSelected) R.color.app_main_b0 else R.color.bg_d9d9d9)
        ivRightsTopTitleStandardVip.imageTintList = ColorStateList.valueOf(backgroundColor)
        tvRightsTopTitleStandardVip.setTextColor(ColorUtils.getColor(if (isSelected) R.color.black else R.color.font_f21))
        val bgColor = ContextCompat.getColor(requireContext(),if (isSelected) R.color.black else R.color.white)
        ivRightsTopTitleStandardVipBottomLine.imageTintList = ColorStateList.valueOf(bgColor)
    }

    private fun selectHighVipTab(isSelected: Boolean) {
        val backgroundColor = ContextCompat.getColor(requireContext(),if (isSelected) R.color.app_main_b0 else R.color.bg_d9d9d9)
        ivRightsTopTitleHighVip.imageTintList = ColorStateList.valueOf(backgroundColor)
        tvRightsTopTitleHighVip.setTextColor(ColorUtils.getColor(if (isSelected) R.color.black else R.color.font_f21))
        val bgColor = ContextCompat.getColor(requireContext(),if (isSelected) R.color.black else R.color.white)
        ivRightsTopTitleHighVipBottomLine.imageTintList = ColorStateList.valueOf(bgColor)
    }

    private fun setHeaderImage(imgUrl: String?) {
        ImageLoader2.getInstance().display(ivAllRightsNew, imgUrl, object : LoadListener<Drawable> {
            override fun onLoadSuccess(resource: Drawable) {
                val width = resource.intrinsicWidth
                val height = resource.intrinsicHeight
                // Keep the image's aspect ratio at the view's current width
                val layoutParams = ivAllRightsNew.layoutParams
                // For example, a 750×1500 image in a 1080-wide view gives 1500/750 × 1080 = 2160;
                // the width used is whatever the view has when loading completes.
                layoutParams.height = (height.toFloat() / width * ivAllRightsNew.width).toInt()
                ivAllRightsNew.layoutParams = layoutParams
            }
        })
    }

    override fun getLayoutId(): Any = R.layout.fragment_vip_rights_new

    /**
     * Any exception while reading or binding is logged and swallowed, keeping whatever tabs were
     * bound. A null config, subscribe or banner list skips binding.
     */
    private fun loadCompareBanners() {
        try {
            // The key and the token type must match how the config was stored.
            val configData: ConfigData? = AppContext.storageManager().stableStorage().getEntity("common_config", VipRightsConfigCache().type)
            configData?.subscribe?.vip_compare_banners?.let {
                bindVipTabs(it)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        nbAllRightsNew.apply {
            showDivider(false)
            setImmersive(true)
            hideTitle()
            // 0 is a fully transparent ARGB colour, so the bar has no visible background.
            setBarBackgroundColor(0)
            setOnBackClickListener(VipRightsNewClickListener(this@VipRightsNewFragment))
        }
        // Shown only for a logged-in, subscribed user when TextHelper.isNewVip2() is false;
        // otherwise gone, taking no space.
        tvAllRightsOld.visibleOrGone(AppContext.appDataSource().userLogined() && !TextHelper.isNewVip2() && VipRuleUtils.isSubscribed())
        tvAllRightsOld.onDebouncedClick {
            mainNavigator.openVipRights()
        }
        // lifecycleScope runs this on the main thread, so it can touch views, and cancels it if
        // the lifecycle is destroyed during the wait.
        lifecycleScope.launch {
            delay(300L)
            loadCompareBanners()
        }
    }
}
