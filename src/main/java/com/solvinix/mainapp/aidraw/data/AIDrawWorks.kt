/*
 * Holds one generated drawing, read from snake_case JSON keys and passed between Android
 * components as a Parcelable. Besides the stored fields, it derives display data: a flat parameter
 * list, the preferred image link, a size check and an aspect ratio. It can also hand its model
 * choice on as an AIDrawBundleData.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import cn.gravity.android.ifNotNullWithData

@Parcelize
class AIDrawWorks(//作品
    var id: Int = 0,
    @SerializedName("message_id")
    var messageId: String = "",
    @SerializedName("create_time")
    var createTime: Long = System.currentTimeMillis(),
    @SerializedName("img_url")
    var imgUrl: String = "",
    @SerializedName("sref_img_urls")
    val srefImgUrls: List<String> = emptyList(),//风格垫图
    @SerializedName("cref_img_urls")
    val crefImgUrls: List<String> = emptyList(),//角色垫图
    @SerializedName("thumb_img_url")
    var imgThumbUrl: String = "",
    var favorite: Boolean = false,
    @SerializedName("model_id")
    var modelId: Int = 1,
    @SerializedName("model_name")
    var modelName: String = "MJ-T",
    @SerializedName("session_id")
    var sessionId: String = "",
    @SerializedName("input_text")
    var inputText: String = "",
    @SerializedName("prompt_img_urls")
    var promptImgUrl: List<String> = emptyList(),//垫图
    var prompt: String = "",
    var seed: String = "",
    @SerializedName("img_width")
    var imgWidth: Int = 0,
    @SerializedName("img_heigth")
    var imgHeight: Int = 0,
    @SerializedName("draw_type")
    var drawType: String = "",
    var params: List<ParamInfo> = listOf(),
    var share_url:String="") : Parcelable {
    /**
     * True only when both dimensions are positive, so the default size of 0 fails.
     */
    fun isImgValid():Boolean {
        return imgHeight > 0 && imgWidth > 0
    }
    val paramList:List<String>
        get() {
            val list = mutableListOf<String>()
            // Each entry becomes its key and value joined with no separator: key "ar" and value
            // "16:9" give "ar16:9".
            params.ifNotNullWithData {
                for (info in this) {
                    list.add("${info.key}${info.value}")
                }
            }
            return list
        }
    /**
     * Uses the thumbnail link when it is present and falls back to the full image link when the
     * thumbnail is empty.
     */
    val url:String
        get() {
            return this.imgThumbUrl.takeIf {
                it.isNotEmpty()
            } ?: imgUrl
        }
    /**
     * Carries over only the model name and id.
     */
    fun toAIDrawBundleData():AIDrawBundleData {
        with (this) {
            return AIDrawBundleData(fromModelName = modelName, fromModelID = modelId)
        }
    }

    /**
     * Height divided by width: 1024 by 768 gives about 1.33, while a width of 0 gives Infinity, or
     * NaN when the height is also 0.
     */
    fun whRate():Float {
        return imgHeight * 1f / imgWidth
    }
}
