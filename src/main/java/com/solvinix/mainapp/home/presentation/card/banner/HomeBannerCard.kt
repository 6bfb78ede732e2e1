/*
 * Hosts an auto-playing carousel built from HomeDataNew.carousel_entries. Binding sizes the
 * banner, then attaches a dot indicator, BannerItemViewFactory as the page creator, a scale
 * transformer and a click handler, and finally sets the pages. Page clicks and touch start or end
 * go to the BannerClickListener given to setClickListener. The handlers read that field only when
 * they fire, so the listener can be set before or after binding.
 */
package com.solvinix.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.IndicatorView
import com.to.aboomy.banner.OnPageItemClickListener
import com.to.aboomy.banner.ScaleInTransformer

class HomeBannerCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : BaseCard(context, attributeSet, 0) {
    /**
     * Read each time a page is clicked or touched. When it is null, both callbacks are skipped.
     */
    private var clickListener: BannerClickListener? = null

    init {
        inflate(context, R.layout.card_home_banner, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        // Any data other than HomeDataNew leaves the card unchanged.
        if (data is HomeDataNew) {
            with(findViewById<Banner>(R.id.bannerView)) {
                // The height is 0.2028169 of the width left after subtracting twice AndroidUiUtils.dp2px(10),
                // truncated toward zero.
                layoutParams.width = ScreenUtils.getScreenWidth()
                // For example, a 1080-pixel-wide screen where dp2px(10) is 30 gives (1080 - 60) *
                // 0.2028169 = 206.87, so the height is 206. The width, by contrast, is the full
                // screen width.
                layoutParams.height =
                    ((ScreenUtils.getScreenWidth() - AndroidUiUtils.dp2px(10) * 2) * 0.2028169f).toInt()
            }
            // A new indicator is created on every bind.
            val indicatorView = IndicatorView(context, null)
            indicatorView.apply {
                // Dots have a 2 dp radius converted to pixels. Unselected dots use black30alpha,
                // and the selected dot uses white.
                setIndicatorRadius(AndroidUiUtils.dp2px(2f))
                setIndicatorColor(AndroidUiUtils.getColorCompat(context, R.color.black30alpha))
                setIndicatorSelectorColor(AndroidUiUtils.getColorCompat(context, R.color.white))
            }

            findViewById<Banner>(R.id.bannerView).apply {
                setHolderCreator(BannerItemViewFactory())
                setPageTransformer(true, ScaleInTransformer())
                setAutoPlay(true)
                setIndicator(indicatorView)
                setAutoTurningTime(2000)
                setOnPageClickListener(object : OnPageItemClickListener {
                    override fun onPageItemClick(itemView: View, position: Int) {
                        // The position indexes carousel_entries.items directly. The !! throws if
                        // carousel_entries is null when a click happens, and the cast throws if
                        // the item is not a HomeCommonItemData.
                        clickListener?.onItemClick(data.carousel_entries!!.items.get(position) as HomeCommonItemData)
                    }
                })
                // Pages are set last, so the creator, transformer and click handler are already
                // configured. A null carousel_entries passes null.
                setPages(data.carousel_entries?.items)
            }
        }
    }

    /**
     * Returns this, so the call can be chained onto construction.
     */
    fun setClickListener(clickListener: BannerClickListener?): HomeBannerCard {
        this.clickListener = clickListener
        return this
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only DOWN, UP and CANCEL are reported, and other actions pass through without a callback. The
        // event always reaches super.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reported before super dispatches the event, so the listener hears of the touch
                // before the banner handles it.
                clickListener?.onTouchStateChanged(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                clickListener?.onTouchStateChanged(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
