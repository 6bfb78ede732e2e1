/*
 * Renders one page of HomeBannerCard's carousel. Binding sizes the image and then loads
 * banner_img_url when the data is a HomeCommonItemData. Any exception is logged and swallowed.
 */
package com.solvinix.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.main.R
import app.log.Logger

class HomeBannerItemCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCard(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.card_home_banner_item, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        try {
            with(findViewById<ImageView>(R.id.ivBannerImg)) {
                // The width is the screen width minus twice dp2px(10), the same inset width the
                // banner height uses. With a 1080-pixel screen and dp2px(10) of 30, that gives
                // 1020 by 206.
                layoutParams.width = ScreenUtils.getScreenWidth() - AndroidUiUtils.dp2px(10) * 2
                layoutParams.height = ((ScreenUtils.getScreenWidth() - AndroidUiUtils.dp2px(10) * 2) * 0.2028169f).toInt()
            }

            // Sizing runs for every data type, and only the image load checks the type.
            if (data is HomeCommonItemData) {
                ImageLoader2.of().load(findViewById(R.id.ivBannerImg), data.banner_img_url)
            }
        } catch (e: Exception) {
            Logger.error("error: ${e}")
        }
    }
}
