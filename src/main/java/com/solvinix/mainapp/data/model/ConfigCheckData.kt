package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * 配置检查数据
 */
data class ConfigCheckData(
    @SerializedName("check_result") val checkResult: Boolean = true,
    @SerializedName("check_params") val checkParams: String = "",
    @SerializedName("check_local") val checkLocalAgentInfo: Boolean = true
)
