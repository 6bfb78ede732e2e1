/*
 * Binds the drawing home page header each time the adapter reports it. First it wires the
 * new-image and history containers to fragment navigation. It then shows or hides the banner card
 * and the examples card based on HomeDataNew, and attaches listeners that hold the fragment,
 * header view and data. An exception at any step is logged, and the steps after it are skipped.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.HomeTopBannerCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.adapter.BaseHomePageAdapter
import com.solvinix.mainapp.newhome.card.HomePImgExamplesCard
import log.core.Logger

/**
 * 画图主页 Header 绑定监听器
 */
class DrawHeaderBindListener(private val fragment: NewHomeDrawFragment) : BaseHomePageAdapter.HeaderClickListener {

    override fun onHeaderClick(headerView: View, data: HomeDataNew) {
        try {
            headerView.findViewById<View>(R.id.containerAIPImgNew)?.let { container ->
                ViewUtils.onClick(container) { fragment.openAIPImgSubPage() }
            }

            headerView.findViewById<View>(R.id.containerAIPImgHistoryNew)?.let { container ->
                ViewUtils.onClick(container) { fragment.openPimgWorkHistory() }
            }

            // Banner 仅在允许显示且有内容时展示
            val bannerCard = headerView.findViewById<HomeTopBannerCard>(R.id.homeBannerViewTopPImgNew)
            val bannerEntries = data.banner_entries
            // The banner shows only when banner_entries is non-null, its show flag is true and
            // items is non-empty. A null banner_entries gives null items through ?., so the null
            // case also ends up hidden. For example, show=true with 2 items is visible, while
            // show=false is gone.
            if ((bannerEntries == null || bannerEntries.show) && !data.banner_entries?.items.isNullOrEmpty()) {
                bannerCard?.let { ViewUtils.visible(it) }
                bannerCard?.apply {
                    setClickListener(DrawBannerListener(fragment, headerView, data))
                    bindData(data)
                }
            } else {
                bannerCard?.let { ViewUtils.gone(it) }
            }

            // 示例列表为空时隐藏，为 null 时仍然展示
            val examplesCard = headerView.findViewById<HomePImgExamplesCard>(R.id.cardAIPImgEntryNew)
            val exampleEntries = data.pimg_ex_entries
            // Only a non-null empty list hides the card. A null list falls through to the visible
            // branch, and bindData is still called with the data.
            if (exampleEntries != null && exampleEntries.isEmpty()) {
                examplesCard?.let { ViewUtils.gone(it) }
            } else {
                examplesCard?.let { ViewUtils.visible(it) }
                examplesCard?.apply {
                    setListener(DrawCardListener(fragment, headerView, data))
                    bindData(data)
                }
            }

        } catch (e: Exception) {
            // Only the exception's string is logged, so a card after the failing step keeps
            // whatever visibility it had before.
            Logger.error("error: $e")
        }
    }
}
