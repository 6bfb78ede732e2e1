/*
 * Creates a VipTopBannerItemCard for each banner page, bound to that page's data before being
 * handed back.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.View
import com.to.aboomy.banner.HolderCreator

class VipTopBannerViewFactory : HolderCreator {
    override fun createView(context: Context, position: Int, data: Any): View {
        return VipTopBannerItemCard(context).apply {
            this.bindData(data)
        }
    }
}
