/*
 * Renders one page of HomeTopBannerCard's banner. Binding sizes the image to the full screen width
 * and 0.6026667 of that width, matching the banner, then loads banner_img_url for a
 * HomeCommonItemData. Any exception is logged, not thrown.
 */
package com.solvinix.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.main.R
import app.log.Logger

class HomeTopBannerItemCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCard(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.card_home_top_banner_item, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        try {
            with(findViewById<ImageView>(R.id.ivTopBannerImg)) {
                layoutParams.width = ScreenUtils.getScreenWidth()
                layoutParams.height =
                    (ScreenUtils.getScreenWidth() * 0.6026667f).toInt()
            }

            // Sizing applies to every data type, and only the image load checks the type.
            if (data is HomeCommonItemData) {
                ImageLoader2.of().load(findViewById(R.id.ivTopBannerImg), data.banner_img_url)
            }
        } catch (e: Exception) {
            Logger.error("error: ${e}")
        }
    }
}
