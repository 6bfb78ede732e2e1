package com.app.base.player.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource

/**
 * The player screen's state: whether the video's size changed (the engine reported it, or the
 * metadata read found it), so the screen lays the video out again.
 */
class VideoPlayerViewModel(val appDataSource: AppDataSource) : RxViewModel() {

    private val changeVideoSize = MutableLiveData<Boolean>()

    fun initValue() {
        changeVideoSize.value = false
    }

    fun isChangeVideoSize(): LiveData<Boolean> = changeVideoSize

    fun changeVideoSizeValue() {
        changeVideoSize.value = true
    }
}
