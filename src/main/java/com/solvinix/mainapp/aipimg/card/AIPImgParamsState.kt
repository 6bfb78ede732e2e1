/*
 * Singleton holding the chosen image size and resolution, written by the parameter cards. Setters
 * called with notify true post true on the AI_P_IMG_UPDATE_PARAMS bus channel. reset clears both
 * values, and resetResolution clears only the resolution.
 */
package com.solvinix.mainapp.aipimg.card

import com.solvinix.mainapp.aipimg.bus.AIPImgBus

/**
 * 记录AI Image Generator参数
 */
object AIPImgParamsState {

    /**
     * Empty means no size is stored yet, so the image size card falls back to the default item.
     */
    var imageSize: String = ""
        private set

    var resolution: String = ""
        private set

    fun reset() {
        imageSize = ""
        resolution = ""
    }

    fun resetResolution() {
        resolution = ""
    }

    fun setResolution(value: String, notify: Boolean) {
        resolution = value
        if (notify) {
            sendUpdateParamsEvent(true)
        }
    }

    fun setImageSize(value: String, notify: Boolean) {
        imageSize = value
        if (notify) {
            sendUpdateParamsEvent(true)
        }
    }

    private fun sendUpdateParamsEvent(value: Boolean) {
        AIPImgBus.instance.getChannel<Boolean>("AI_P_IMG_UPDATE_PARAMS")
            .postValue(value)
    }
}
