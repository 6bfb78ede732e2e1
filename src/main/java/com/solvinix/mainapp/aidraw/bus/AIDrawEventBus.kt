/*
 * Shared LiveBus channels for AI drawing. Progress messages are read through getProgress, while
 * behavior changes, info updates and work updates are posted under fixed string keys.
 */
package com.solvinix.mainapp.aidraw.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.LiveBus
import com.solvinix.mainapp.aidraw.data.AIDrawUpdate
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.DrawMessage

object AIDrawEventBus : LiveBus() {

    private const val AI_DRAW_INFO_UPDATE = "receiver_ai_draw_info_update"
    private const val AI_DRAW_WORK_UPDATE = "receiver_ai_draw_work_update"
    private const val PROCESS_MESSAGE_KEY = "receiver_ai_draw_progress"
    private const val AI_DRAW_BEHAVIOR_CHANGE = "receiver_ai_draw_behavior_change"

    // 进度状态
    fun getProgress(): LiveData<DrawMessage> {
        return getLiveData(PROCESS_MESSAGE_KEY)
    }

    fun postBehaviorChange(eventWhat: Int) {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // dispatches, observers see only the last value.
        this.getMutableLiveData<Int>(AI_DRAW_BEHAVIOR_CHANGE).postValue(eventWhat)
    }

    fun postInfoUpdate(newInfo: AIDrawUpdate) {
        this.getMutableLiveData<AIDrawUpdate>(AI_DRAW_INFO_UPDATE).postValue(newInfo)
    }

    fun postWorkUpdate(aiDrawWorks: AIDrawWorks) {
        this.getMutableLiveData<AIDrawWorks>(AI_DRAW_WORK_UPDATE).postValue(aiDrawWorks)
    }

    // The names callers reach the bus under.
    val instance get() = this
    val bus get() = this
    val liveBus get() = this
    val AIDrawEvents get() = this
    fun <T> get(key: String): MutableLiveData<T> = channel(key)
    fun <T> event(key: String): LiveData<T> = channel(key)
    fun drawProgress() = getProgress()
    fun drawMessage() = getProgress()
    fun post(eventWhat: Int) = postBehaviorChange(eventWhat)
    fun updateWorks(aiDrawWorks: AIDrawWorks) = postWorkUpdate(aiDrawWorks)
    fun notifyWorksChanged(aiDrawWorks: AIDrawWorks) = postWorkUpdate(aiDrawWorks)
}
