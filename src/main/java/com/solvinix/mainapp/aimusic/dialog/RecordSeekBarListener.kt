/*
 * Updates the record dialog's current-time label on every seek bar change. When the thumb is
 * released, it seeks the dialog's player, starting playback first if nothing is playing.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.SeekBar
import android.widget.TextView
import com.app.base.utils.TimeFormatUtils
import com.solvinix.mainapp.main.R

class RecordSeekBarListener internal constructor(private val dialog: AIMusicRecordPlayDialog) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val curTimerTv = dialog.findViewById<TextView>(R.id.tvRecordPlayCurTimer)
        curTimerTv.text = TimeFormatUtils.formatTime(progress) + "/"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * For example, releasing at 30 seeks to 30000 ms; getPlayer() is read again after
     * startPlayRecord, so that seek uses the player as it is then.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 进度以秒计，播放器按毫秒定位
        if (dialog.getPlayer()?.isPlaying() == true) {
            dialog.getPlayer()?.seekTo(seekBar.progress * 1000L)
        } else {
            dialog.startPlayRecord()
            dialog.getPlayer()?.seekTo(seekBar.progress * 1000L)
        }
    }
}
