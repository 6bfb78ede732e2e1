/*
 * Sizes the price-comparison ImageView once its drawable has loaded. The view keeps its current
 * width and gets a height that matches the drawable's aspect ratio.
 */
package com.solvinix.mainapp.subscription.card

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.android.base.imageloader.ImageLoadListener
import com.solvinix.mainapp.main.R

/**
 * ImageLoader 回调 - 加载对比图
 * 图片加载完成后按图片宽高比设置 ivPriceComparison 的高度
 */
class ComparisonImageCallback(
    private val pricingView: PricingViewV3
) : ImageLoadListener<Drawable> {

    override fun onLoadSuccess(resource: Drawable) {
        val w = resource.intrinsicWidth
        val h = resource.intrinsicHeight
        val iv = pricingView.findViewById<ImageView>(R.id.ivPriceComparison)
        val layoutParams = iv.layoutParams
        // Height is intrinsic height / intrinsic width × view width. For example, a 750×1500
        // drawable in a 360 px wide view gives 720 px.
        layoutParams.height = (h.toFloat() / w * pricingView.findViewById<ImageView>(R.id.ivPriceComparison).width).toInt()
        pricingView.findViewById<ImageView>(R.id.ivPriceComparison).layoutParams = layoutParams
    }
}
