/*
 * Player controls for one AIMusicItemData on the detail page, driving the shared AudioPlayer
 * singleton. showView stores the item, and setEvents wires the replay button, the play/pause
 * toggle and the seek bar. The click handlers read the stored item when clicked, so with no item
 * they play an empty URL. The play button icon is set by hand after each action rather than read
 * back from the player.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

class AIMusicDetailMusicPlayerCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :BaseCard(context,
    attrs, 0
) {
    init {
        inflate(context, R.layout.card_aimusic_detail_music_player2, this)
    }

    /**
     * Set only when showView receives an AIMusicItemData. Any other data keeps the previous item.
     */
    private var musicItem:AIMusicItemData?=null
    override fun showView(data: Any) {
        super.showView(data)
        if(data is AIMusicItemData){
            this.musicItem=data
        }
    }

    override fun setEvents(data: Any) {
        val repeatBtn = findCachedView<ImageView>(R.id.ivMusicRePlay)
        repeatBtn.onClick {
            //重新从头播放
            AudioPlayer.getInstance().seekTo(0)
            AudioPlayer.getInstance().play(musicItem?.mp3_url?:"")
            updatePlayButtonIcon(true)
        }
        //主Item播放
        val playPauseButton: ImageView = findCachedView(R.id.ivMusicPlay)
        playPauseButton.onClick {
            togglePlayback()
        }
        val progressBar =  findCachedView<SeekBar>(R.id.seekBarMusic)
        progressBar.setOnSeekBarChangeListener(AIMusicDetailSeekBarListener(this))
    }

    fun updatePlayButtonIcon(isPlaying: Boolean) {
        // true selects icon_music_btn_play_white, the same drawable togglePlayback sets after
        // starting playback.
        val resourceId = if (isPlaying) R.drawable.icon_music_btn_play_white else R.drawable.icon_music_btn_pause_white
        findCachedView<ImageView>(R.id.ivMusicPlay)
            .setImageResource(resourceId)
    }

    fun togglePlayback() {
        // Returns early when AppContext.appState().isAvailable(true) is false, leaving playback
        // and the icon unchanged.
        if(!AppContext.appState().isAvailable(true)){
            return
        }
        musicItem?.let {
            // The first toggle on a new item stops the current audio, posts the item as the global
            // play item, and clears the flag. Later toggles only pause or resume.
            if(it.newPlay){
                AudioPlayer.getInstance().stop()
                AIMusicLiveBus.postGlobalPlay(it)
                it.newPlay=false
            }
        }
        // The player's current state picks the branch: pause with the paused icon, or play with
        // the playing icon and the replay button shown.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause()
            val resourceId = R.drawable.icon_music_btn_pause_white
            findCachedView<ImageView>(R.id.ivMusicPlay)
                .setImageResource(resourceId)
        } else {
            AudioPlayer.getInstance().play(musicItem?.mp3_url?:"")
            val resourceId = R.drawable.icon_music_btn_play_white
            findCachedView<ImageView>(R.id.ivMusicPlay)
                .setImageResource(resourceId)
            findCachedView<ImageView>(R.id.ivMusicRePlay) .visible()
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    fun <V : View?> findCachedView(id: Int): V {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as V
    }
}
