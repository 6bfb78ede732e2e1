package com.solvinix.mainapp.aivideo.event

import com.android.base.app.aac.LiveBus

object AiVideoBus : LiveBus() {

    /** The bus itself, under the names callers reach it by. */
    @JvmStatic
    val instance: AiVideoBus get() = this
    val liveBus: AiVideoBus get() = this
    val bus: AiVideoBus get() = this

    const val receiver_ai_video_update_params = "receiver_ai_video_update_params"

    /**
     * Subscribers receive the flag under the same channel key.
     */
    fun postUpdateParams(params: Boolean) {
        channel<Boolean>(receiver_ai_video_update_params).postValue(params)
    }

}
