/*
 * Describes one AI entry item with its display text, image and model, parcelable so it can be
 * passed between components.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData
import kotlinx.android.parcel.Parcelize

/**
 * model_id and model_name have no defaults, so every construction must supply them.
 */
@Parcelize
data class HomeAIEntryItemData (
    val type: String = "",
    val img_url: String = "",
    val text: String = "",
    val desc: String = "",
    val model_id: Int,
    val model_key: String? = "",
    val model_name: String,
    val config: AIPImgHomeItemData? = AIPImgHomeItemData()
):Parcelable{

}
