package com.app.base.player.ijk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * The second player view (local h264 files, and the fallback when the default one fails). The
 * ijkplayer engine is served by no registry: this view plays on the platform MediaPlayer.
 */
open class IjkVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    init {
        setPlayerFactory(AndroidMediaPlayerFactory.create())
    }

    fun getPlayerContainer(): View? = mPlayerContainer

    /** The frame the render surface sits in: callers colour its background, which a TextureView refuses. */
    fun getRenderView(): View? = mPlayerContainer
}
