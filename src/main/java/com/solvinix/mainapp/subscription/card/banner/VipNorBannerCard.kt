/*
 * Shows a carousel of subscription banners read from the cached common config, with an optional
 * horizontal tab strip below it. Callers set intercept and showBottomFunc through the chained
 * setters before bindData, because bindData reads both to pick the page list and to decide whether
 * to build the strip. Banner and strip drive each other. A selected page updates currentPage, the
 * adapter's selected position and the strip's scroll. A tapped tab scrolls the strip and turns the
 * banner page.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.gravity.android.AndroidUiUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.VipBannersData
import com.solvinix.mainapp.main.R
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.IndicatorView
import com.to.aboomy.banner.OnPageItemClickListener
import com.to.aboomy.banner.ScaleInTransformer

class VipNorBannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_vip_nor_banner, this)
    }

    /**
     * Subclass that carries ConfigData as its type argument; its type is passed to getEntity to
     * read the common_config entry.
     */
    class NorBannerConfigToken : CacheTypeToken<ConfigData>()
    /**
     * The handler body is empty, so banner pages do nothing when clicked.
     */
    object NorBannerNoOpListener : OnPageItemClickListener {
        override fun onPageItemClick(view: View, position: Int) {
        }
    }

    /**
     * Stays null until bindData runs with showBottomFunc set, so the page listener's ?. call does
     * nothing before then.
     */
    private var functionAdapter: VipNorBannerFunctionAdapter? = null
    private var showBottomFunc: Boolean = false
    private var intercept: Boolean = false
    /**
     * Last page index reported to this card; it starts at 0 and changes only through
     * setCurrentPage.
     */
    private var currentPage = 0
    fun getCurrentPage() = currentPage

    //页面挽留
    fun setIntercept(isIntercept: Boolean): VipNorBannerCard {
        // Only bindData reads this, so set it before binding; true swaps in the intercept images
        // and turns auto-play off.
        intercept = isIntercept
        return this
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }


    fun setShowBottomFunc(showBottomFunc: Boolean): VipNorBannerCard {
        // Also read on every page selection, so turning it off after binding stops the strip from
        // following the banner.
        this.showBottomFunc = showBottomFunc
        return this
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        // show_all_view picks between the plain and the _theme image sets, both here for the
        // intercept list and in the item card for each URL.
        val vipMode = AppContext.getClientState().stableStorage().getBoolean("show_all_view", false)
        val config: ConfigData? = AppContext.getClientState().stableStorage()
            .getEntity("common_config", NorBannerConfigToken().type)
        val bannerList = config?.subscribe?.banners
        // Nothing is bound when the config is missing or its normal banner list is null or empty,
        // in intercept mode too, so the Banner keeps whatever it showed before.
        if (config != null && !bannerList.isNullOrEmpty()) {
            // toMutableList returns a new list, so clearing it below leaves the cached config's
            // banners untouched.
            val datas = bannerList.toMutableList()
            // In intercept mode the normal banners are dropped. Each intercept string becomes a
            // VipBannersData holding it as both retail image URLs (the item shows one of them).
            if (intercept) {
                datas.clear()
                config.subscribe.run {
                    (if (vipMode) bannersIntercept else bannersInterceptTheme).forEach {
                        datas.add(
                            VipBannersData(
                                icon_retail_url = it,
                                icon_retail_url_theme = it,
                            )
                        )
                    }
                }
            }
            val indicator = IndicatorView(context, null).apply {
                setIndicatorRadius(AndroidUiUtils.dp2px(2f))
                setIndicatorColor(AndroidUiUtils.getColorCompat(context, R.color.line_l8))
                setIndicatorSelectorColor(AndroidUiUtils.getColorCompat(context, R.color.black))
            }
            findViewById<Banner>(R.id.bannerViewVipNor).run {
                setHolderCreator(VipNorBannerViewFactory())
                setPageTransformer(true, ScaleInTransformer())
                // Auto-play runs only outside intercept mode, and then pages turn every 3000 ms.
                setAutoPlay(!intercept)
                setIndicator(indicator)
                setAutoTurningTime(3000L)
                setOnPageClickListener(NorBannerNoOpListener)
                setOuterPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The explicit label matters: inside Banner.run a bare setCurrentPage
                        // would reach the Banner's own method, not this card's.
                        this@VipNorBannerCard.setCurrentPage(position)
                        if (showBottomFunc) {
                            // One index serves both the adapter and the strip's scroll, because
                            // the strip is given the same datas list as the Banner.
                            functionAdapter?.setSelectedPosition(position)
                            this@VipNorBannerCard.findViewById<RecyclerView>(R.id.rvViewVipNor).scrollToPosition(position)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })
                setPages(datas)
            }

            //底部函数
            if (showBottomFunc) {
                // This Banner receiver is what the tab listener's bare setCurrentPage resolves to,
                // since it is nearer than the card, so a tap turns the banner page.
                findViewById<Banner>(R.id.bannerViewVipNor).run {
                    this@VipNorBannerCard.findViewById<RecyclerView>(R.id.rvViewVipNor).run {
                        functionAdapter = VipNorBannerFunctionAdapter(
                            context,
                            object : OnTabClickListener {
                                override fun onTabSelected(position: Int) {
                                    // this@run is the RecyclerView from the inner run, so a tap
                                    // scrolls the strip to the tapped tab.
                                    this@run.smoothScrollToPosition(position)
                                    setCurrentPage(position)
                                }
                            }
                        )
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = functionAdapter
                        // The same list the Banner got, so tab n matches page n.
                        functionAdapter?.setItems(datas)
                    }
                }
            }
        }
    }
}
