/*
 * Shows one banner page by loading main_img from a HomeDialogItemData into the card's image.
 * Construction inflates the layout, and binding loads the image. Other data types are ignored, and
 * any exception during binding is logged rather than thrown.
 */
package com.solvinix.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.resize
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.HomeDialogItemData
import com.solvinix.mainapp.main.R
import app.log.Logger

class HomeAssembleDialogBannerItemCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCard(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.card_home_assemble_banner_item, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        try {
            if (data is HomeDialogItemData) {
                // On screens wider than 2000 pixels the image is resized to 1080 by 1728 before
                // loading. Narrower screens keep the size from the layout.
                if (ScreenUtils.getScreenWidth() > 2000) {
                    val ivManiImg = findViewById<ShapeableImageView>(R.id.ivHomeAssembleManiImg)
                    ivManiImg.resize(1080, 1728)
                }
                ImageLoader2.of().load(findViewById(R.id.ivHomeAssembleManiImg), data.main_img)
            }
        } catch (e: Exception) {
            Logger.error("error: ${e}")
        }
    }
}
