package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.View
import com.to.aboomy.banner.a

class VipTopBannerViewFactory : a {
    override fun a(context: Context, position: Int, data: Any): View {
        // Builds a new VipTopBannerItemCard for each page from its data.
        return VipTopBannerItemCard(context).apply {
            this.setData(data)
        }
    }
}
