package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.View
import com.to.aboomy.banner.a

class VipNorBannerViewFactory : a {
    /**
     * Builds a new VipNorBannerItemCard on every call. position is not used.
     */
    override fun a(context: Context, position: Int, data: Any): View {
        return VipNorBannerItemCard(context).apply {
            this.setData(data)
        }
    }
}
