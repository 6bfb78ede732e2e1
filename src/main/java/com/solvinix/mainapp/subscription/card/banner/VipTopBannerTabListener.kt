/*
 * Moves the banner to the page at the tapped tab's position, keeping pages and tabs index-aligned.
 */
package com.solvinix.mainapp.subscription.card.banner

import com.to.aboomy.banner.Banner

class VipTopBannerTabListener internal constructor(
    card: VipTopBannerCard, private val banner: Banner, private val items: MutableList<out Any>
) : OnTabClickListener {

    override fun onTabSelected(position: Int) {
        banner.setCurrentPage(position)
    }
}
