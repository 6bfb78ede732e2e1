/*
 * Binds the video home page header each time the adapter reports it. It attaches click listeners
 * to the new-video and history containers. It then decides visibility for the banner, the AI video
 * entry card and the examples card from HomeDataNew, and binds each visible card with listeners
 * that hold the fragment, header and data. The cards are handled in that order, and an exception
 * at any step is logged, leaving later cards untouched.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.HomeAIVideoEntryDrawCard
import com.solvinix.mainapp.home.presentation.card.banner.HomeTopBannerCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.adapter.BaseHomeVideoPageAdapter
import com.solvinix.mainapp.newhome.card.HomeVideoExamplesCard
import log.core.Logger

/**
 * 视频主页 Header 绑定监听器
 */
class VideoHeaderBindListener(private val fragment: NewHomeVideoFragment) : BaseHomeVideoPageAdapter.OnHeaderClickListener {

    override fun onHeaderClick(headerView: View, data: HomeDataNew) {
        try {
            headerView.findViewById<View>(R.id.containerAIVideoNew)?.let { container ->
                ViewUtils.onClick(container, BindHeaderAiVideoClickListener(fragment, headerView, data))
            }

            headerView.findViewById<View>(R.id.containerAIVideoHistoryNew)?.let { container ->
                ViewUtils.onClick(container, BindHeaderAiDismissClickListener(fragment, headerView, data))
            }

            // Banner 仅在允许显示且有内容时展示
            val bannerCard = headerView.findViewById<HomeTopBannerCard>(R.id.homeBannerViewTopVideoNew)
            val bannerEntries = data.banner_entries
            // The banner shows only if banner_entries is non-null, its show flag is true and items
            // is non-empty. A null banner_entries yields null items through ?., so it is hidden
            // too.
            if ((bannerEntries == null || bannerEntries.show) && !data.banner_entries?.items.isNullOrEmpty()) {
                bannerCard?.let { ViewUtils.visible(it) }
                bannerCard?.apply {
                    setClickListener(VideoBannerListener(fragment, headerView, data))
                    bindData(data)
                }
            } else {
                bannerCard?.let { ViewUtils.gone(it) }
            }

            val entryCard = headerView.findViewById<HomeAIVideoEntryDrawCard>(R.id.cardAIVideoDrawEntryNew)
            val videoEntries = data.video_entries
            // Uses the same rule as the banner, applied to video_entries. For example, show=true
            // with one item is visible, while show=true with an empty list is gone.
            if ((videoEntries == null || videoEntries.show) && !data.video_entries?.items.isNullOrEmpty()) {
                entryCard?.let { ViewUtils.visible(it) }
                // Stretches the card to the full screen width in pixels on every bind. A card with
                // no layoutParams keeps its current width.
                entryCard?.layoutParams?.width = ScreenUtils.getScreenWidth()
                entryCard?.apply {
                    setOnHomeAIDrawEntryCardClickListener(VideoAIEntryListener(fragment, headerView, data))
                    bindData(data)
                }
            } else {
                entryCard?.let { ViewUtils.gone(it) }
            }

            // 示例列表为空时隐藏，为 null 时仍然展示
            val examplesCard = headerView.findViewById<HomeVideoExamplesCard>(R.id.cardAIVideoEntryNew)
            val exampleEntries = data.video_ex_entries
            // Only a non-null empty list hides the examples card. A null list still goes to the
            // visible branch and is bound.
            if (exampleEntries != null && exampleEntries.isEmpty()) {
                examplesCard?.let { ViewUtils.gone(it) }
            } else {
                examplesCard?.let { ViewUtils.visible(it) }
                examplesCard?.apply {
                    setListener(VideoTipListener(fragment, headerView, data))
                    bindData(data)
                }
            }

        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
}
