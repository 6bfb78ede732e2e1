/*
 * Mirrors AudioPlayer playback events onto the extend card: progress marks the card as playing and
 * moves its progress, stopping resets the icon, preparing sets the seek bar range and total time,
 * and errors show a toast.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.dialog.ToastUtils2
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class AIMusicExtendPlayerListener(val card: AIMusicExtendCard) : AudioPlayer.PlaybackCallback {
    override fun onStart() {

    }

    override fun onPause() {

    }

    override fun onProgress(position: Long, duration: Long) {
        card.setPlayIcon(true)
        val time = TimeFormatUtils.format(position)
        card.setProgress(position)

        // While the total-time label is not visible, or missing, each progress tick also sets the
        // seek bar max and total time from duration.
        if (card.findView<TextView>(R.id.tvMusicExtendTotalTime)?.let { ViewUtils.isVisible(it) } != true) {
            card.findView<SeekBar>(R.id.seekBarMusicExtend)?.max = duration.toInt()
            card.setTotalTime(TimeFormatUtils.format(duration))
        }
    }

    override fun onPlaybackStopped(position: Long) {
        val time = TimeFormatUtils.format(position)
        card.setProgress(position)
        card.setPlayIcon(false)
    }

    override fun onPrepared(duration: Long) {
        // A zero or negative duration leaves the range and label untouched.
        if (duration <= 0) return
        card.findView<SeekBar>(R.id.seekBarMusicExtend)?.max = duration.toInt()
        card.setTotalTime(TimeFormatUtils.format(duration))
    }

    override fun onError() {
        ToastUtils2.show("音乐加载失败")
    }
}
