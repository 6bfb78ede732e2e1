/*
 * Mirrors AudioPlayer playback events onto the activity's global player card and, when it is
 * showing the current item, its detail dialog. A progress event without a duration starts the
 * activity's task as a loading state, and the first positive duration cancels it; errors cancel it
 * too and show a failure toast.
 */
package com.solvinix.mainapp.aimusic

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ToastUtils
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIMusicActivityPlayingListener internal constructor(
    private val activity: AIMusicActivity
) : AudioPlayer.PlaybackCallback {
    override fun onStart() {
        val playerCard = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
        playerCard?.setPlayIcon(true)
    }

    override fun onPause() {
        val playerCard = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
        playerCard?.setPlayIcon(false)
    }

    override fun onError() {
        activity.dismissLoading()
        ToastUtils2.show("音乐加载失败")
    }

    override fun onProgress(position: Long, duration: Long) {
        // Duration not known yet: show loading and hint if it is still loading after a short delay
        if (duration <= 0) {
            if (activity.loadingDialog?.isShowing == true) return
            activity.showLoading()
            activity.lifecycleScope.launch {
                // If the duration arrives within 500 ms, onDurationChanged has cancelled the task
                // and no loading toast appears.
                delay(500L)
                if (activity.loadingDialog?.isShowing == true) {
                    ToastUtils.showShort("音乐加载中...")
                }
            }
            return
        }

        val detailDialog = activity.detailDialog
        if (detailDialog != null && detailDialog.isShowing) {
            // Updates go only to the dialog showing the current item; with no current item, the id
            // compared is empty.
            if (detailDialog.isCurrentMusic(activity.currentItem?.music_id ?: "")) {
                detailDialog.setPlaying(true)
                detailDialog.setProgressText(TimeFormatUtils.format(position))
                detailDialog.setProgress(position)
                // Duration and total time are set here only until the dialog reports its total
                // time as shown.
                if (!detailDialog.isTotalTimeShown()) {
                    detailDialog.setDuration(duration)
                    detailDialog.setTotalTimeText(TimeFormatUtils.format(duration))
                }
            }
        }
        val playerCard = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
        if (playerCard != null) {
            playerCard.setPlayIcon(true)
            playerCard.setCurrentTime(TimeFormatUtils.format(position))
            playerCard.setProgress(position)
        }
    }

    /**
     * A position change marks both the dialog and the card as not playing at the new position.
     */
    override fun onPlaybackStopped(position: Long) {
        val detailDialog = activity.detailDialog
        if (detailDialog != null && detailDialog.isShowing && detailDialog.isCurrentMusic(activity.currentItem?.music_id ?: "")) {
            detailDialog.setProgressText(TimeFormatUtils.format(position))
            detailDialog.setProgress(position)
            detailDialog.setPlaying(false)
        }
        val playerCard = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
        if (playerCard != null) {
            playerCard.setCurrentTime(TimeFormatUtils.format(position))
            playerCard.setProgress(position)
            playerCard.setPlayIcon(false)
        }
    }

    override fun onPrepared(duration: Long) {
        // Durations of 0 or less are ignored and leave any loading task running.
        if (duration <= 0) return

        activity.dismissLoading()
        val detailDialog = activity.detailDialog
        if (detailDialog != null && detailDialog.isShowing && detailDialog.isCurrentMusic(activity.currentItem?.music_id ?: "")) {
            detailDialog.setDuration(duration)
            detailDialog.setTotalTimeText(TimeFormatUtils.format(duration))
        }
        val playerCard = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
        if (playerCard != null) {
            // The card's progress bar max becomes the duration, matching the positions that
            // onProgress passes to setProgress.
            playerCard.findViewById<ProgressBar>(R.id.linearProgressMusic)?.max = duration.toInt()
        }
    }
}
