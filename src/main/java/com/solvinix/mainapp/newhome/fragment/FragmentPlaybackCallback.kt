/*
 * Passes AudioPlayer playback events on to the fragment's UI, which covers the detail dialog, the
 * mini player card, the loading indicator and toasts. Progress and stop events update the detail
 * dialog only while it is showing and matches the current music id; with no current item the id is
 * empty. A progress tick with a non-positive duration counts as still loading.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.lifecycle.lifecycleScope
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 播放回调实现类
 * 处理播放进度、状态变化等
 */
class FragmentPlaybackCallback(
    private val fragment: NewHomeMusicFragment
) : AudioPlayer.PlaybackCallback {
    
    override fun onProgress(position: Long, duration: Long) {
        // duration<=0 且尚未处于加载状态时，显示加载状态
        if (duration <= 0 && !fragment.isLoadingShowing()) {
            // The first tick with a duration of zero or less shows loading and returns. Later
            // ticks return at the next check, so no extra loaders or toasts stack up.
            fragment.showLoading()
            // 延迟检查，仍在加载时给出提示
            fragment.lifecycleScope.launch {
                // After 500 ms the toast appears only if loading is still showing, so an earlier
                // onPrepared or onError that hides it suppresses the message.
                delay(500)
                if (fragment.isLoadingShowing()) {
                    ToastUtils.showShort("音乐加载中...")
                }
            }
            return
        }
        if (duration <= 0) return
        
        // 更新详情弹窗
        val dialog = fragment.detailDialog
        if (dialog != null && dialog.isShowing) {
            val currentId = fragment.currentMusicItem?.music_id ?: ""
            if (dialog.isCurrentMusic(currentId)) {
                dialog.setPlaying(true)
                dialog.setProgressText(TimeFormatUtils.formatTime(position))
                
                dialog.setProgress(position)
                
                // 总时长未显示时设置
                if (!dialog.isTotalTimeShown()) {
                    dialog.setDuration(duration)
                    dialog.setTotalTimeText(TimeFormatUtils.formatTime(duration))
                }
            }
        }
        
        // 更新迷你播放器状态
        fragment.getMusicPlayerCard()?.updatePlayState(true)
    }
    
    /**
     * Keeps the last position visible while switching the dialog and mini player to paused.
     */
    override fun onPlaybackStopped(position: Long) {
        // 更新详情弹窗的时间，但显示暂停状态
        val dialog = fragment.detailDialog
        if (dialog != null && dialog.isShowing) {
            val currentId = fragment.currentMusicItem?.music_id ?: ""
            if (dialog.isCurrentMusic(currentId)) {
                dialog.setProgressText(TimeFormatUtils.formatTime(position))
                dialog.setProgress(position)
                dialog.setPlaying(false)
            }
        }
        // 更新迷你播放器的状态
        fragment.getMusicPlayerCard()?.updatePlayState(false)
    }
    
    /**
     * Loading is hidden only here or in onError; progress ticks never hide it, even with a valid
     * duration.
     */
    override fun onPrepared(duration: Long) {
        // 播放器已准备好，duration 有效，隐藏加载
        if (duration <= 0) return // 确保 duration 有效
        
        fragment.hideLoading()
        
        // 更新详情弹窗
        val dialog = fragment.detailDialog
        if (dialog != null && dialog.isShowing) {
            val currentId = fragment.currentMusicItem?.music_id ?: ""
            if (dialog.isCurrentMusic(currentId)) {
                dialog.setDuration(duration)
                dialog.setTotalTimeText(TimeFormatUtils.formatTime(duration))
            }
        }
        
        fragment.getMusicPlayerCard()
    }
    
    override fun onError() {
        fragment.hideLoading()
        
        ToastUtils2.showToast("音乐加载失败")
    }
    
    override fun onPause() {
        // 暂停状态
        fragment.getMusicPlayerCard()?.updatePlayState(false)
    }
    
    override fun onStart() {
        // 开始播放
        fragment.getMusicPlayerCard()?.updatePlayState(true)
    }
}
