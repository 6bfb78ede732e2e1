package com.solvinix.mainapp.aivideo.card.params

import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsData

import com.solvinix.mainapp.aivideo.event.AiVideoBus

/**
 * Process-wide singleton, so its values outlive any one card and are shared by all of them.
 */
object VideoParamsState {
    /**
     * 列表循环
     */
    var isLoopVideo: Boolean = false

    /**
     * 文本提示词优化
     */
    var isHeightenPrompt: Boolean = false

    /**
     * MJ运动幅度
     */
    var videoQuality = "low"

    /**
     * 时长参数只有一个选项时为 true
     */
    var isShowTime = true

    /**
     * 分辨率参数只有一个选项时为 true
     */
    var isShowResolution = true

    /**
     * 视频尺寸参数中的 选择参数
     */
    private var selectedParam = ""

    /**
     * 选中的视频时长对应的秒数
     */
    var timeSeconds = 0

    /**
     * 分辨率参数中的 选择参数
     */
    private var resolutionValue = ""

    /**
     * 重置状态
     */
    fun reset() {
        isLoopVideo = false
        isHeightenPrompt = false
        videoQuality = "low"
        isShowTime = true
        isShowResolution = true
        selectedParam = ""
        timeSeconds = 0
        resolutionValue = ""
    }

    /** The model's default duration, as its time card would pick it, unless a duration of the model is
     *  chosen (no bus update). */
    fun updateTimeList(params: AIVideoParamsModelParamsData?) {
        val items = params?.base?.find { it.param_key == "duration" }?.items ?: return
        if (items.none { it.param_value == "$timeSeconds" }) items.firstOrNull { it.default }?.param_value?.toIntOrNull()?.let { timeSeconds = it }
        isShowTime = items.size == 1
    }

    /** The model's default resolution, unless one of the model's is chosen (no bus update). */
    fun updateResolutionList(params: AIVideoParamsModelParamsData?) {
        val items = params?.base?.find { it.param_key == "resolution" }?.items ?: return
        if (items.none { it.param_value == resolutionValue }) items.firstOrNull { it.default }?.let { resolutionValue = it.param_value }
        isShowResolution = items.size == 1
    }

    /** The model's default video scale, unless one of the model's is chosen (no bus update). */
    fun updateSelectedParam(params: AIVideoParamsModelParamsData?) {
        val items = params?.base?.find { it.param_key == "video_scale" }?.items ?: return
        if (items.none { it.param_value == selectedParam }) items.firstOrNull { it.default }?.let { selectedParam = it.param_value }
    }

    fun getSelectedParam(): String {
        return selectedParam
    }

    @JvmStatic
    fun setSelectedParam(data: String) {
        // Every set posts an update, even when the value is unchanged.
        this.selectedParam = data
        AiVideoBus.postUpdateParams(true)
    }

    @JvmStatic
    fun setTimeSecondsAndRefresh(timeSeconds: Int) {
        this.timeSeconds = timeSeconds
        AiVideoBus.postUpdateParams(true)
    }

    fun getResolutionValue(): String {
        return resolutionValue
    }

    @JvmStatic
    fun setResolutionValue(data: String,isUpdate: Boolean=true) {
        this.resolutionValue = data
        if (isUpdate){
            AiVideoBus.postUpdateParams(true)
        }
    }
}
