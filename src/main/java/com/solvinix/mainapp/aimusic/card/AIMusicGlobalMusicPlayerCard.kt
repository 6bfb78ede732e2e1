/*
 * Shows the current AI music item in a compact player card that drives the shared AudioPlayer
 * instance instead of owning one. bindData fills the title, tags and cover. For auto-play items it
 * stops the shared player and then toggles play after a short delay, and the play button calls the
 * same togglePlay. setProgress, getProgress, setCurrentTime and setPlayIcon let outside code keep
 * the progress bar, time text and icon in step with playback. Views are found through the same
 * kind of id cache as in the extend card.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R

class AIMusicGlobalMusicPlayerCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {
    private var viewCache : HashMap<Int, View?>? = null
    /**
     * Item from the latest bindData. togglePlay plays its mp3_url, or an empty URL when no item is
     * bound.
     */
    private var musicItem: AIMusicItemData? = null

    init {
        inflate(context, R.layout.card_aimusic_global_music_player, this)
    }

    override fun setEvents(data : Any) {
        findView<ImageView>(R.id.ivGlobalMusicPlay)!!.onClick {
            togglePlay()
        }
    }

    override fun bindData(data : Any) {
        super.bindData(data)
        when (data) {
            is AIMusicItemData -> {
                musicItem = data

                // When the stored show_account_login flag is true and the item has a positive
                // user_id, the default image is shown instead of the cover.
                if (AppContext.getAppAccountInstance().stableStorage().getBoolean("show_account_login", false) && data.user_id > 0) {
                    findView<ShapeableImageView>(R.id.ivGlobalMusicPlayImg)!!.setImageResource(R.drawable.icon_music_default_img)
                } else {
                    ImageLoader2.getInstance().loadImage(
                        findView<ShapeableImageView>(R.id.ivGlobalMusicPlayImg)!!,
                        data.cover_url,
                        cn.gravity.android.AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img)
                    )
                }
                findView<TextView>(R.id.tvGlobalMusicPlayName)!!.text = data.title
                findView<TextView>(R.id.tvGlobalMusicPlayStyle)!!.text = data.tags?.joinToString()
                if (data.autoPlay) {
                    // Creates the shared instance if it is missing, with double-checked locking,
                    // so that it can be stopped before the new item starts.
                    if (AudioPlayer.peekInstance() == null) {
                        synchronized(AudioPlayer::class.java) {
                            if (AudioPlayer.peekInstance() == null) {
                                AudioPlayer.setInstance(AudioPlayer())
                            }
                        }
                    }
                    AudioPlayer.peekInstance()!!.stop()
                    // After 200 ms, togglePlay runs. It plays the item if the shared player
                    // reports that it is not playing, and otherwise pauses.
                    postDelayed({
                        togglePlay()
                    }, 200)
                }
            }
        }
    }

    fun getProgress(): Long {
        val progressBar: ProgressBar? = findView(R.id.linearProgressMusic)
        // A missing bar reads as 0.
        val progressValue = progressBar?.progress ?: 0
        return progressValue.toLong()
    }

    fun setProgress(progress: Long) {
        // Values below 1 are drawn as 1, e.g. 0 becomes 1.
        val p = if (progress < 1) 1 else progress.toInt()
        val progressBar: ProgressBar? = findView(R.id.linearProgressMusic)
        progressBar?.run {
            setProgress(p)
        }
    }

    /**
     * set current time tv
     */
    fun setCurrentTime(time: String) {
        val curTimeTV: TextView? = findView(R.id.tvMusicCurTime)
        curTimeTV?.run {
            setText(time)
        }
    }

    /**
     * set play icon
     */
    fun setPlayIcon(isPlay: Boolean) {
        val imgRes = if (isPlay) R.drawable.icon_music_btn_play_black
                    else R.drawable.icon_music_btn_pause_black
        findView<ImageView>(R.id.ivGlobalMusicPlay)!!.setImageResource(imgRes)
    }

    fun togglePlay() {
        // Nothing changes, including the icon, when checkAvailable(true) returns false.
        if (!AppContext.getAppActions().checkAvailable(true)) return
        // 直接在这里判断和打开播放
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause()
            setPlayIcon(false)
        } else {
            AudioPlayer.getInstance().play(musicItem?.mp3_url ?: "")
            setPlayIcon(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view: View?
        if (viewCache!![id] == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        } else view = viewCache!![id]
        return view as T?
    }
}
