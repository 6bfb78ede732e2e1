/*
 * Shows a compact player card for one AIMusicItemData and drives the shared AudioPlayer singleton
 * from it. bindData stores the item, loads its cover and animation, and starts playback itself
 * when the item's autoPlay flag is set. bindEvents wires the play, pause and close icons.
 * togglePlay is the single path that plays or pauses, and updatePlayState keeps the icons in step
 * with it.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_aimusic_global_music_player_small.view.*

class AIMusicGlobalMusicPlayerSmallCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {
    // Item from the last bindData; togglePlay reads its mp3_url when it starts playback.
    private var currentData: AIMusicItemData? = null

    init {
        inflate(context, R.layout.card_aimusic_global_music_player_small, this)
    }

    override fun bindEvents(data: Any) {
        // Both icons call the same toggle, which asks the player whether it is playing, not which
        // icon was tapped.
        ViewUtils.onClick(ivCardSmallPlayerPlaying) { togglePlay() }
        ViewUtils.onClick(ivCardSmallPlayerPause) { togglePlay() }
        // Close creates the player if absent, stops it and hides this card; currentData is kept,
        // so a later toggle plays the same track again.
        ViewUtils.onClick(ivCardSmallPlayerClose) {
            //确保播放器实例已创建
            if (AudioPlayer.instance == null) {
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.instance == null) {
                        AudioPlayer.instance = AudioPlayer()
                    }
                }
            }
            AudioPlayer.instance!!.stop()
            ViewUtils.hide(this@AIMusicGlobalMusicPlayerSmallCard)
        }
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is AIMusicItemData) {
            currentData = data
            ImageLoader2.get().display(ivCardSmallPlayerCover, data.cover_url, AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img))
            // The GIF load is posted 100 ms later and only runs if the playing view exists.
            ivCardSmallPlayerPlaying?.postDelayed({
                AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_play_music).into(ivCardSmallPlayerPlaying)
            }, 100)
            // Autoplay stops the shared player first, then toggles from a callback posted 200 ms
            // later.
            if (data.autoPlay) {
                //确保播放器实例已创建
                if (AudioPlayer.instance == null) {
                    synchronized(AudioPlayer::class.java) {
                        if (AudioPlayer.instance == null) {
                            AudioPlayer.instance = AudioPlayer()
                        }
                    }
                }
                AudioPlayer.instance!!.stop()
                postDelayed({ togglePlay() }, 200)
            }
        }
    }

    // Exactly one icon is visible: true shows the animated playing icon, false shows the pause
    // icon.
    fun updatePlayState(isPlay: Boolean) {
        ViewUtils.visibleIf(ivCardSmallPlayerPlaying, isPlay)
        ViewUtils.visibleIf(ivCardSmallPlayerPause, !isPlay)
    }

    // Returns without touching the player or icons when AppContext.checkAvailable(true) is false;
    // otherwise pauses if the player reports playing, else plays currentData's mp3_url, and
    // updates the icons to match.
    fun togglePlay() {
        if (!AppContext.get().checkAvailable(true)) {
            return
        }

        if (AudioPlayer.get().isPlaying()) { //暂停当前的播放
            AudioPlayer.get().pause()
            updatePlayState(false)
        } else { //重新播放
            AudioPlayer.get().play(currentData?.mp3_url ?: "")
            updatePlayState(true)
        }
    }
}
