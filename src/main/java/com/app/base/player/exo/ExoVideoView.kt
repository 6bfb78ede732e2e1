package com.app.base.player.exo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * The default player view (network videos). Its engine is the platform MediaPlayer: the ExoPlayer
 * engine module is not part of this build; the players swap between this view and [com.app.base.player.ijk.IjkVideoView]
 * when one fails, as before.
 */
open class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    init {
        setPlayerFactory(AndroidMediaPlayerFactory.create())
    }

    /** The frame the render surface sits in (used for shared-element transitions and backgrounds). */
    fun getPlayerView(): View? = mPlayerContainer

    fun getPlayerContainer(): View? = mPlayerContainer

    /** The frame the render surface sits in: callers colour its background, which a TextureView refuses. */
    fun getRenderView(): View? = mPlayerContainer
}
