/*
 * Wires the home page header's entry views to their click actions and decides whether the top
 * banner and the drawing-entry card are shown. onHeaderClick looks up each view by id inside the
 * given header view. Each view it finds gets an action object that holds the fragment, the header
 * view and the data. The two cards are made visible and bound only when their section of
 * HomeDataNew allows it; otherwise they are hidden. Any exception thrown during binding is logged
 * and swallowed, so steps after the failing one are skipped for that call.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import app.logging.Logger
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.HomeAIDrawDrawCard
import com.solvinix.mainapp.home.presentation.card.banner.HomeTopBannerCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.adapter.BaseHomePageAdapter

/**
 * 顶部Header点击事件绑定器
 * 
 * 职责：将Header中各个入口卡片的点击事件与对应的跳转逻辑绑定
 */
class NewHomeHeaderBinder(
    private val fragment: NewHomeMJDrawFragment
) : BaseHomePageAdapter.HeaderClickListener {

    override fun onHeaderClick(headerView: View, data: HomeDataNew) {
        try {
            // AI绘图入口
            val containerAIMJDrawNew = headerView.findViewById<View?>(R.id.containerAIMJDrawNew)
            // A lookup that returns null is skipped by the safe call, so headers without this view
            // still bind the rest.
            containerAIMJDrawNew?.onClick(block = MJDrawStartClickAction(fragment, headerView, data))

            // 历史记录入口
            val containerAIMJDrawHistoryNew = headerView.findViewById<View?>(R.id.containerAIMJDrawHistoryNew)
            containerAIMJDrawHistoryNew?.onClick(block = MJDrawHistoryClickAction(fragment, headerView, data))

            // Banner入口
            val homeBannerViewTopDrawNew = headerView.findViewById<HomeTopBannerCard?>(R.id.homeBannerViewTopDrawNew)
            // A null show flag, or a null banner_entries, passes the first check; the item list
            // decides. For example, show=null with 2 items makes the banner visible, while
            // show=true with an empty or null list hides it.
            if (data.banner_entries?.show != false && !data.banner_entries?.items.isNullOrEmpty()) {
                homeBannerViewTopDrawNew?.visible()
                homeBannerViewTopDrawNew?.apply {
                    // The listener is set before bindData so the card is clickable as soon as its
                    // content is bound.
                    setClickListener(MJDrawBannerListener(fragment, headerView, data))
                    bindData(data)
                }
            } else {
                homeBannerViewTopDrawNew?.gone()
            }

            // AI画图入口卡片
            val cardAIDrawEntryNew = headerView.findViewById<HomeAIDrawDrawCard?>(R.id.cardAIDrawEntryNew)
            // Uses the same rule as the banner: the card is shown unless show is explicitly false,
            // and only when draw_entries has at least one item.
            if (data.draw_entries?.show != false && !data.draw_entries?.items.isNullOrEmpty()) {
                cardAIDrawEntryNew?.visible()
                cardAIDrawEntryNew?.apply {
                    // Forces the card to full screen width; if the card has no layout params yet,
                    // the width is left unchanged.
                    layoutParams?.width = ScreenUtils.getScreenWidth()
                    setOnHomeAIDrawEntryCardClickListener(MJDrawEntryListener(fragment, headerView, data))
                    bindData(data)
                }
            } else {
                cardAIDrawEntryNew?.gone()
            }

        } catch (e: Exception) {
            // Failures only reach the log; the header keeps whatever state the earlier steps
            // already set.
            Logger.error("error: " + e)
        }
    }
}
