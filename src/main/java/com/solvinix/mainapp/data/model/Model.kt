/*
 * Holds one model entry, which Gson fills from snake_case JSON keys and which Android can pass
 * between components through the Parcelable code that @Parcelize generates.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Model(
    @SerializedName("model_id") val modelId: Int = 1,
    @SerializedName("model_name") val modelName: String = "Calnovio 3",
    @SerializedName("model_type") val modelType: String = "text",
    @SerializedName("model_pic") val modelPic: String = "",
    @SerializedName("has_voice") val modelVoice: Boolean = false,
    @SerializedName("draw_ui_type") val drawUIType: String = "",
    @SerializedName("model_desc") val modelDesc: String = "我们最快的模型，非常合适大多数日常任务",
    val price: String = "0.5",
    @SerializedName("is_default") val isDefault: Boolean = false,

    @SerializedName("is_draw_default") val isDrawDefault: Boolean = false,

    var capacities: List<String> = listOf(),

    var core_capacities: List<String>? = listOf(),
    @SerializedName("pic") val canPic: Boolean = false,
    @SerializedName("file") val canFile: Boolean = false,
    @SerializedName("net") val canConnectNetwork: Boolean = false,
    @SerializedName("think") val canThink: Boolean = false,
    @SerializedName("code") val canCode: Boolean = false,
    @SerializedName("draw") val canDraw: Boolean = false,
    @SerializedName("oss") val uploadOSS: String = "aws",
    @SerializedName("use_integral") val  useIntegral : Boolean = false,
    @SerializedName("model_key") val modelKey : String = "",
    @SerializedName("force_fast_model") val forceFast : Boolean = false,
    var filterTag: String = "",
    @SerializedName("is_enable")val isEnable : Boolean = false,
    var isDraw: Boolean =false
) : Parcelable
