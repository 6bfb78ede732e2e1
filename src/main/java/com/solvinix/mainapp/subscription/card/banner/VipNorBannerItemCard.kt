/*
 * Renders one VipBannersData page as an image, choosing its plain or theme URL from the stored
 * show_all_view flag.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.util.AttributeSet
import com.android.base.imageloader.ImageLoader2
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.VipBannersData
import com.solvinix.mainapp.main.R
import common.log.Logger

class VipNorBannerItemCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCard(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.card_vip_nor_banner_item, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        try {
            val vipMode = AppContext.getClientState().stableStorage().getBoolean("show_all_view", false)
            // Data of any other type leaves the image as it was; in intercept mode both URLs hold
            // the same string, so the flag changes nothing.
            if (data is VipBannersData) {
                ImageLoader2.getLoader().display(findViewById<ShapeableImageView>(R.id.ivVipNorBannerImg), if (vipMode) data.icon_retail_url else data.icon_retail_url_theme)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

}
