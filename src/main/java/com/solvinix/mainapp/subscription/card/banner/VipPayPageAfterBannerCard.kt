/*
 * Shows a swipe-only carousel of price comparison pages from the cached common config. bindData
 * picks vip_price_comparison_alert or its _theme variant by the show_all_view flag. It copies the
 * chosen list and hands it to the Banner along with a small dot indicator. The page listener and
 * the click handler are both empty, so the carousel reports nothing back to the card.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.gravity.android.AndroidUiUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.IndicatorView
import com.to.aboomy.banner.OnPageItemClickListener
import com.to.aboomy.banner.ScaleInTransformer

class VipPayPageAfterBannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_vip_pay_page_afater, this)
    }

    /**
     * Subclass whose type argument gives getEntity the ConfigData type for the common_config
     * entry.
     */
    class PayAfterBannerConfigToken : CacheTypeToken<ConfigData>()
    object PayAfterBannerNoOpListener : OnPageItemClickListener {
        override fun onPageItemClick(view: View, position: Int) {
        }
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        //轮播广告
        val config: ConfigData? = AppContext.getClientState().stableStorage()
            .getEntity("common_config", PayAfterBannerConfigToken().type)
        // A missing config or an empty chosen list binds nothing, leaving the Banner as it was.
        if (config != null) {
            val vipMode = AppContext.getClientState().stableStorage().getBoolean("show_all_view", false)
            val bannerList = if (vipMode) {
                config.subscribe.vip_price_comparison_alert
            } else {
                config.subscribe.vip_price_comparison_alert_theme
            }
            if (bannerList.isNotEmpty()) {
                val datas = bannerList.toMutableList()

                // The indicatorView label lets setIndicator below pass this IndicatorView while
                // the Banner is the inner receiver.
                IndicatorView(context, null).run indicatorView@{
                    setIndicatorRadius(AndroidUiUtils.dp2px(2f))
                    setIndicatorColor(AndroidUiUtils.getColorCompat(context, R.color.line_l8))
                    setIndicatorSelectorColor(AndroidUiUtils.getColorCompat(context, R.color.black))

                    this@VipPayPageAfterBannerCard.findViewById<Banner>(R.id.bannerViewPayAfterPage).run {
                        setHolderCreator(VipPayPageAfterViewFactory())
                        setPageTransformer(true, ScaleInTransformer())
                        // With auto-play off, pages change only when the user swipes.
                        setAutoPlay(false)
                        setIndicator(this@indicatorView)
                        setAutoTurningTime(2000L)
                        setOnPageClickListener(PayAfterBannerNoOpListener)
                        setOuterPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int,
                            ) {
                            }

                            override fun onPageSelected(position: Int) {
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }
                        })
                        // The pages are the copy made by toMutableList, so the Banner never holds
                        // the config's own list.
                        setPages(datas)
                    }
                }
            }
        }
    }
}
