/*
 * Relays AudioPlayer events to AIMusicRecordPlayDialog. Each progress tick marks the dialog as
 * playing and advances its bar, and a stop marks it stopped at the last position. Preparation sets
 * the seek bar's size, and an error only shows a toast.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.SeekBar
import com.app.base.audio.AudioPlayer
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

class AIMusicRecordPlayCallback internal constructor(private val dialog: AIMusicRecordPlayDialog) : AudioPlayer.PlaybackCallback {

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onProgress(progress: Long, duration: Long) {
        dialog.updatePlayButton(true)
        dialog.updateProgress(progress)
    }

    override fun onPlaybackStopped(progress: Long) {
        dialog.updatePlayButton(false)
        dialog.updateProgress(progress)
    }

    override fun onPrepared(duration: Long) {
        // The duration is narrowed with toInt to become the seek bar's max.
        dialog.findViewById<SeekBar>(R.id.seekBarRecordPlayInfo)?.max = duration.toInt()
    }

    override fun onError() {
        ToastUtils2.show("录音加载失败")
    }

}
