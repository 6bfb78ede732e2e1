/*
 * Receives AudioPlayer playback events and mirrors them on two views. The first is the detail
 * dialog, updated only while it is showing and isCurrentMusic accepts the playing item's music_id.
 * The second is the global player card, looked up by id on each event. Progress with no known
 * duration is treated as still loading and shows the loading dialog instead of updating views.
 * onPrepared and onError both hide that dialog.
 */
package com.solvinix.mainapp.aimusic

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.app.base.audio.AudioPlayer.PlaybackCallback
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ToastUtils
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayingListener(private val activity: AIMusicNewActivity) : PlaybackCallback {
    override fun onProgress(position: Long, duration: Long) {
        if (duration <= 0) {
            // A non-positive duration means the track is not ready. If loading is already showing,
            // this returns, so further ticks neither call showLoading again nor launch another
            // toast.
            if (activity.loadingDialog?.isShowing == true) return
            activity.showLoading()
            activity.lifecycleScope.launch {
                // After 500 ms the toast appears only if loading is still showing, e.g. when
                // onPrepared has not yet hidden it.
                delay(500L)
                if ((activity.loadingDialog?.isShowing == true)) {
                    ToastUtils.showShort("音乐加载中...")
                }
            }
            return
        }

        val detailDialog = activity.detailDialog
        if (detailDialog != null && detailDialog.isShowing) {
            val current = activity.playingItem

            // With no playing item the id is empty, and the dialog is updated only if
            // isCurrentMusic accepts it.
            val currentMediaId = current?.music_id ?: ""
            if (detailDialog.isCurrentMusic(currentMediaId)) {
                detailDialog.setPlaying(true)
                detailDialog.setProgressText(TimeFormatUtils.formatTime(position))
                detailDialog.setProgress(position)
                // Duration and total text are set here only while isTotalTimeShown is false. This
                // covers a dialog that opened after onPrepared had already run.
                if (!detailDialog.isTotalTimeShown()) {
                    detailDialog.setDuration(duration)
                    detailDialog.setTotalTimeText(TimeFormatUtils.formatTime(duration))
                }
            }
        }

        val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
        cardGlobalMusicNewPlayer?.let {
            it.setPlayIcon(true)
            it.setCurrentTime(TimeFormatUtils.formatTime(position))
            it.setProgress(position)
        }
    }

    override fun onPlaybackStopped(position: Long) {
        val detailDialog = activity.detailDialog
        if (detailDialog?.isShowing == true) {
            val current = activity.playingItem
            val currentMediaId = current?.music_id ?: ""
            if (detailDialog.isCurrentMusic(currentMediaId)) {
                detailDialog.setProgressText(TimeFormatUtils.formatTime(position))
                detailDialog.setProgress(position)
                detailDialog.setPlaying(false)
            }
        }
        val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
        cardGlobalMusicNewPlayer?.let {
            it.setCurrentTime(TimeFormatUtils.formatTime(position))
            it.setProgress(position)
            it.setPlayIcon(false)
        }
    }

    override fun onPrepared(duration: Long) {
        if (duration <= 0) return
        activity.hideLoading()
        val detailDialog = activity.detailDialog
        if (detailDialog?.isShowing == true) {
            val current = activity.playingItem
            val currentMediaId = current?.music_id ?: ""
            if (detailDialog.isCurrentMusic(currentMediaId)) {
                detailDialog.setDuration(duration)
                detailDialog.setTotalTimeText(TimeFormatUtils.formatTime(duration))
            }
        }
        val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
        val linearProgressMusic = cardGlobalMusicNewPlayer?.findViewById<ProgressBar>(R.id.linearProgressMusic)
        // The bar's maximum is the duration in the same unit passed to setProgress, so a position
        // equal to the duration fills the bar.
        linearProgressMusic?.max = duration.toInt()
    }

    override fun onError() {
        // Loading is hidden here as well, so a failed load does not leave the loading dialog up.
        activity.hideLoading()
        ToastUtils2.show("音乐加载失败")
    }

    override fun onPause() {
        val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
        // Pause and start only switch the card's play icon; the dialog's playing state changes
        // through onProgress and onPlaybackStopped.
        cardGlobalMusicNewPlayer?.let { it.setPlayIcon(false) }
    }

    override fun onStart() {
        val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
        cardGlobalMusicNewPlayer?.let { it.setPlayIcon(true) }
    }
}
