/*
 * Wraps LiveBus with named LiveData channels for AI music events: detail and global playback,
 * creation, name edits and full-song requests. Each channel is a private string key, and a post
 * method and its observe method reach the same stream by using that key.
 */
package com.solvinix.mainapp.aimusic.event

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

object AIMusicLiveBus : LiveBus() {
    /**
     * Keys must stay distinct, or two channels would share one stream.
     */
    private const val RECEIVER_AI_MUSIC_GLOBAL_PLAY = "receiver_ai_music_global_play"
    private const val RECEIVER_AI_MUSIC_CREATE = "receiver_ai_music_create"
    private const val RECEIVER_AI_MUSIC_DETAIL_PLAY = "receiver_ai_music_detail_play"
    private const val RECEIVER_AI_MUSIC_NAME_MODIFY = "receiver_ai_music_name_modify"
    private const val RECEIVER_AI_MUSIC_FULL_MUSIC = "receiver_ai_music_full_music"

    fun observeDetailPlay(): LiveData<AIMusicItemData> {
        return liveData(RECEIVER_AI_MUSIC_DETAIL_PLAY)
    }

    fun observeGlobalPlay(): LiveData<AIMusicItemData> {
        return liveData(RECEIVER_AI_MUSIC_GLOBAL_PLAY)
    }

    fun observeCreate(): LiveData<Boolean> {
        return liveData(RECEIVER_AI_MUSIC_CREATE)
    }

    fun observeNameModify(): LiveData<AIMusicItemData> {
        return liveData(RECEIVER_AI_MUSIC_NAME_MODIFY)
    }

    /** A full-song request handed to the create page. */
    fun fullMusicEvent(): LiveData<AIMusicFullParamsData> {
        return liveData(RECEIVER_AI_MUSIC_FULL_MUSIC)
    }

    /**
     * postValue can be called from any thread; LiveData delivers the value on the main thread, and
     * rapid posts may deliver only the latest.
     */
    fun postDetailPlay(data: AIMusicItemData) {
        mutableLiveData<AIMusicItemData>(RECEIVER_AI_MUSIC_DETAIL_PLAY).postValue(data)
    }

    fun postGlobalPlay(data: AIMusicItemData) {
        mutableLiveData<AIMusicItemData>(RECEIVER_AI_MUSIC_GLOBAL_PLAY).postValue(data)
    }

    fun postCreate(value: Boolean) {
        mutableLiveData<Boolean>(RECEIVER_AI_MUSIC_CREATE).postValue(value)
    }
}
