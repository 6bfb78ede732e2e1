package com.calnovio.cn.shimmer

import android.content.Context
import android.util.AttributeSet

/** The app's shimmer placeholder layout, on the served Shimmer library. */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.facebook.shimmer.ShimmerFrameLayout(context, attrs, defStyleAttr)
