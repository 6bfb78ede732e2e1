/*
 * Shows one banner image, sized from the screen width and loaded from the first item of
 * HomeBannerData. showView sets the image size first and then loads banner_img_url through
 * ImageLoader2. Any exception is caught and logged, so a bad bind does not crash the card.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.app.base.card.BaseCard
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.home.data.HomeBannerData
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.main.R
import app.log.Logger
import kotlinx.android.synthetic.main.card_home_distribution.view.*

class HomeDistributionEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    companion object{
        @JvmField
        val defaultIndex = 0
    }
    init {
        ViewGroup.inflate(context, R.layout.card_home_distribution, this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
        }
        return super.dispatchTouchEvent(event)
    }
    override fun showView(data: Any) {
        super.showView(data)
        try {
            // Screen width less 10 dp on each side. For example, a 1080 px screen where dp2px(10)
            // returns 30 gives 1080 - 60 = 1020 px.
            val width=ScreenUtils.getScreenWidth()-cn.gravity.android.AndroidUiUtils.dp2px(10)*2;
            val layoutParams=ivDistributionEntryImg.layoutParams;
            layoutParams.width=width;
            // 因为已经知道宽度了，所以按照比例，计算高度
            layoutParams.height=(width*0.2028169f).toInt();
            // The size above is applied before this check, so it is set for any data type.
            if(data is HomeBannerData){
                if(!data.items.isNullOrEmpty()) {
                    ImageLoader2.getInstance()
                        .display(ivDistributionEntryImg, (data.items[0] as HomeCommonItemData).banner_img_url)
                    //默认赋值
                    ivDistributionEntryImg.onClick {
                        val index= defaultIndex
                    }
                }
            }
        }catch (e:Exception){
            Logger.error("error: $e")
        }
    }
}
