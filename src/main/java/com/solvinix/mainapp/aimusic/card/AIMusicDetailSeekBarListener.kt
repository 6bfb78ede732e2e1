/*
 * Connects the music detail card's progress slider to the shared AudioPlayer: dragging updates the
 * elapsed-time label, and releasing seeks, starting playback through the card first if nothing is
 * playing.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeFormatUtils
import com.solvinix.mainapp.main.R

class AIMusicDetailSeekBarListener(val card: AIMusicDetailMusicPlayerCard) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress changes not made by the user skip the label here.
        if (fromUser) {
            val time = TimeFormatUtils.format(progress.toLong())
            card.findCachedView<TextView?>(R.id.tvMusicProgressTime)?.text = time
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (AudioPlayer.getInstance().isPlaying()) {
            // Progress is multiplied by 1000 before seeking, so 12 seeks to 12000.
            AudioPlayer.getInstance().seekTo(seekBar.progress * 1000L)
        } else {
            card.togglePlayback()
            AudioPlayer.getInstance().seekTo(seekBar.progress * 1000L)
        }
    }
}
