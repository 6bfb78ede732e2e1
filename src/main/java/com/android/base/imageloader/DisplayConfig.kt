package com.android.base.imageloader

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** How one image is shown: placeholders, scaling, target size, bitmap format and a thumbnail pass. */
class DisplayConfig private constructor() {

    @DrawableRes var loadingPlaceholder = 0
        private set
    @DrawableRes var errorPlaceholder = 0
        private set
    var loadingDrawable: Drawable? = null
        private set
    /** 0 as the view says, 1 center crop, 2 fit center. */
    var scaleType = 0
        private set
    var width = 0
        private set
    var height = 0
        private set
    var useRGB565 = false
        private set
    /** Share of the full size loaded first as a preview; 0 for none. */
    var thumbnail = 0f
        private set

    fun setLoadingPlaceholder(@DrawableRes res: Int) = apply { loadingPlaceholder = res }
    fun setErrorPlaceholder(@DrawableRes res: Int) = apply { errorPlaceholder = res }
    fun setLoadingDrawable(drawable: Drawable?) = apply { loadingDrawable = drawable }
    fun scaleType(type: Int) = apply { scaleType = type }
    fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
    fun setUseRGB565(use: Boolean) = apply { useRGB565 = use }
    fun setThumbnail(sizeMultiplier: Float) = apply { thumbnail = sizeMultiplier }

    companion object {
        @JvmStatic
        fun create() = DisplayConfig()
    }
}
