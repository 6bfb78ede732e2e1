/*
 * Hosts an auto-playing top banner built from HomeDataNew.banner_entries, full screen width wide
 * and 0.6026667 of that width high. Binding attaches a dot indicator, TopBannerItemViewFactory as
 * the page creator and a click handler before setting the pages. Unlike HomeBannerCard, it sets no
 * page transformer. Clicks and touch state go to the BannerClickListener from setClickListener,
 * and that field is read only when the handlers fire.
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

class HomeTopBannerCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : BaseCard(context, attributeSet, 0) {
    /**
     * Null skips both the page-click and the touch-state callbacks.
     */
    private var clickListener: BannerClickListener? = null

    init {
        inflate(context, R.layout.card_home_top_banner, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        // Any data other than HomeDataNew leaves the card unchanged.
        if (data is HomeDataNew) {
            with(findViewById<Banner>(R.id.bannerViewTop)) {
                layoutParams.width = ScreenUtils.getScreenWidth()
                // For a 1080-pixel screen, 1080 * 0.6026667 = 650.88, which truncates to 650.
                layoutParams.height = (ScreenUtils.getScreenWidth() * 0.6026667f).toInt()
            }
            val indicatorView = IndicatorView(context, null)
            indicatorView.apply {
                setIndicatorRadius(AndroidUiUtils.dp2px(2f))
                setParams(indicatorView.getParams())
                setIndicatorColor(AndroidUiUtils.getColorCompat(context, R.color.black30alpha))
                setIndicatorSelectorColor(AndroidUiUtils.getColorCompat(context, R.color.white))
            }

            findViewById<Banner>(R.id.bannerViewTop).apply {
                setHolderCreator(TopBannerItemViewFactory())
                setAutoPlay(true)
                setIndicator(indicatorView)
                setAutoTurningTime(2000)
                setOnPageClickListener(object : OnPageItemClickListener {
                    override fun onPageItemClick(itemView: View, position: Int) {
                        // The position indexes banner_entries.items directly. The !! throws if
                        // banner_entries is null, and the cast throws if the item is not a
                        // HomeCommonItemData.
                        clickListener?.onItemClick(data.banner_entries!!.items.get(position) as HomeCommonItemData)
                    }
                })
                // Pages are set after the creator and click handler are in place. A null
                // banner_entries passes null.
                setPages(data.banner_entries?.items)
            }
        }
    }

    /**
     * Returns this, so the call can be chained onto construction.
     */
    fun setClickListener(clickListener: BannerClickListener?): HomeTopBannerCard {
        this.clickListener = clickListener
        return this
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only DOWN, UP and CANCEL are reported; other actions get no callback, and the event always
        // reaches super.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reported before super dispatches the event, so the listener learns of the touch
                // first.
                clickListener?.onTouchStateChanged(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                clickListener?.onTouchStateChanged(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
