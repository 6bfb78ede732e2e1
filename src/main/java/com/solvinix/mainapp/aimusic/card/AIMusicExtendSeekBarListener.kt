/*
 * Seeks the extend card's player when the user releases its slider, starting playback through the
 * card first if the player is not playing; progress changes themselves have no visible effect.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import com.app.base.utils.TimeFormatUtils

class AIMusicExtendSeekBarListener(val card: AIMusicExtendCard) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val time = TimeFormatUtils.format(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // A null player counts as not playing.
        if (card.getPlayer()?.isPlaying() == true) {
            card.getPlayer()?.seekTo(seekBar.progress * 1000L)
        } else {
            card.play()
            card.getPlayer()?.seekTo(seekBar.progress * 1000L)
        }
    }
}
