package com.app.base.player.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.android.base.imageloader.LoadListener
import com.android.base.utils.android.views.gone
import com.app.base.R
import logger.core.XLogger

/** A cover that cannot be loaded is taken away, so the player shows through at once. */
class ThumbLoadListener(private val fragment: VideoPlayerFragment, private val thumb: String) : LoadListener<Drawable> {
    override fun onLoadFailed() {
        XLogger.d("video cover failed: $thumb")
        fragment.view?.findViewById<ImageView>(R.id.ivVideoThumb)?.gone()
    }
}
