/*
 * When an image finishes loading, this resizes its ImageView's height so the view keeps the
 * image's aspect ratio at the view's current width.
 */
package com.solvinix.mainapp.home.presentation.learning.list.imglist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.android.base.imageloader.LoadListener
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.main.R

/**
 * 适配器计算图片宽高回调。
 */
class DrawableSizeCallback(
    private val viewHolder: ContainerViewHolder,
) : LoadListener<Drawable> {

    override fun onResourceReady(resource: Drawable) {
        val drawable = resource
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val imgView = viewHolder.findViewById2(R.id.ivLearningClassImgList) as ImageView
        val layoutParams = imgView.layoutParams
        // Height is intrinsic height divided by intrinsic width, times the view width. For
        // example, 600/400 × 360 gives 540 px, with toInt truncating any fraction.
        layoutParams.height = (height.toFloat() / width
                * (viewHolder.findViewById2(R.id.ivLearningClassImgList) as ImageView).width).toInt()
        (viewHolder.findViewById2(R.id.ivLearningClassImgList) as ImageView).layoutParams = layoutParams
    }
}
