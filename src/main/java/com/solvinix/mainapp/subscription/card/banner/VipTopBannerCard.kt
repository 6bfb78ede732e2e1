/*
 * Shows an auto-playing banner carousel at full screen width, with a horizontal function tab strip
 * beneath it. Both are built from the cached config's subscribe.banners list. A selected page
 * moves the adapter's selection and the strip's scroll. A tapped tab scrolls the strip and changes
 * the banner page. Each bindData call creates a fresh indicator, page listener and adapter.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.gravity.android.AndroidUiUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.IndicatorView
import com.to.aboomy.banner.OnPageItemClickListener
import com.to.aboomy.banner.ScaleInTransformer

class VipTopBannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    /**
     * Subclass whose type argument gives getEntity the ConfigData type for the common_config
     * entry.
     */
    class TopBannerConfigToken : CacheTypeToken<ConfigData>()
    object TopBannerNoOpListener : OnPageItemClickListener {
        override fun onPageItemClick(view: View, position: Int) {
        }
    }

    init {
        inflate(context, R.layout.card_vip_top_banner, this)
    }

    /**
     * Assigned in bindData only after setPages, so until then the page listener's ?. call skips
     * it.
     */
    private var functionAdapter: FunctionAdapter? = null
    override fun bindData(data: Any) {
        super.bindData(data)
        //轮播广告
        val config: ConfigData? = AppContext.getClientState().stableStorage()
            .getEntity("common_config", TopBannerConfigToken().type)
        val bannerList = config?.subscribe?.banners
        // A missing config or an empty banner list leaves the whole card unbound.
        if (!bannerList.isNullOrEmpty()) {
            findViewById<Banner>(R.id.bannerViewVipTop).run {
                layoutParams.width = ScreenUtils.getScreenWidth()
                // Height is 0.56 of the screen width, truncated by toInt: a 1080 px wide screen
                // gives 1080 × 0.56 = 604.8, so 604 px.
                layoutParams.height = (ScreenUtils.getScreenWidth() * 0.56f).toInt()
            }
            IndicatorView(context, null).run indicatorView@{
                setIndicatorRadius(AndroidUiUtils.dp2px(3f))
                setParams(getParams())
                setIndicatorColor(AndroidUiUtils.getColorCompat(context, R.color.line_l8))
                setIndicatorSelectorColor(AndroidUiUtils.getColorCompat(context, R.color.black))
                this@VipTopBannerCard.findViewById<Banner>(R.id.bannerViewVipTop).run {
                    setHolderCreator(VipTopBannerViewFactory())
                    setPageTransformer(true, ScaleInTransformer())
                    // Pages advance on their own every 3000 ms.
                    setAutoPlay(true)
                    setIndicator(this@indicatorView)
                    setAutoTurningTime(3000L)
                    setOnPageClickListener(TopBannerNoOpListener)
                    setOuterPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // One index serves the adapter and the strip's scroll, because both
                            // the Banner and the strip are fed bannerList.
                            functionAdapter?.setSelectedPosition(position)
                            this@VipTopBannerCard.findViewById<RecyclerView>(R.id.rvViewVipTop).scrollToPosition(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    })
                    setPages(bannerList)
                }
            }
            //底部函数
            findViewById<Banner>(R.id.bannerViewVipTop).run {
                this@VipTopBannerCard.findViewById<RecyclerView>(R.id.rvViewVipTop).run {
                    functionAdapter = FunctionAdapter(
                        context,
                        object : OnTabClickListener {
                            override fun onTabSelected(position: Int) {
                                // this@run is the RecyclerView, which scrolls smoothly to the
                                // tapped tab.
                                this@run.smoothScrollToPosition(position)
                                setCurrentPage(position)
                            }
                        }
                    )
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = functionAdapter
                    functionAdapter?.setItems(bannerList)
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
