/*
 * Builds each banner page as a new VipNorBannerItemCard and binds that page's data to it before
 * returning it.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.View
import com.to.aboomy.banner.HolderCreator

class VipNorBannerViewFactory : HolderCreator {
    override fun createView(context: Context, position: Int, data: Any): View {
        return VipNorBannerItemCard(context).apply {
            this.bindData(data)
        }
    }
}
