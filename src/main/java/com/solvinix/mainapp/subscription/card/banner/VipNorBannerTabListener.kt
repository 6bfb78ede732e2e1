/*
 * Forwards a tab tap to the banner, turning it to the page whose index equals the tab position.
 */
package com.solvinix.mainapp.subscription.card.banner

import com.to.aboomy.banner.Banner

class VipNorBannerTabListener internal constructor(
    card: VipNorBannerCard, private val banner: Banner, private val items: MutableList<out Any>
) : OnTabClickListener {

    override fun onTabSelected(position: Int) {
        banner.setCurrentPage(position)
    }
}
