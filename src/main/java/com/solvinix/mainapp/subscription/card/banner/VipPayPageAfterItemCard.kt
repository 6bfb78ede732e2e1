/*
 * Shows one page of the pay-after carousel by loading a String image URL into its
 * ShapeableImageView.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.util.AttributeSet
import com.android.base.imageloader.ImageLoader2
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R
import common.log.Logger

class VipPayPageAfterItemCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCard(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.card_vip_pay_page_after_banner_item, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        try {
            // Data of any other type is ignored and the previous image stays; load errors are only
            // logged, not rethrown.
            if (data is String) {
                ImageLoader2.getLoader().display(findViewById<ShapeableImageView>(R.id.ivVipPayPageAfterBannerImg), data)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
}
