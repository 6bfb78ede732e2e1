/*
 * Holds one AI drawing history record whose fields Gson fills, with drawUIType read from the
 * draw_ui_type key, and is parcelable so it can pass between Android components.
 * toAIDrawBundleData turns it into the data used to reopen that session.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class AIDrawHistory(
    var category : String = "",
    var chat_time : Long = 0,
    var content : String = "",
    var model_id : Int = 1,
    var model_name : String = "",
    var session_id : String = "",
    var title : String = "",
    var img_urls:List<String> = arrayListOf(),
    var is_stick:Boolean = false,
    var model_group_name : String = "",
    var model_group_id : Int = 0,
    @SerializedName("draw_ui_type") val drawUIType : String = ""
): Parcelable {
    /**
     * Copies only title as fromTitle plus session_id, model_name and model_id; images,
     * category, stick flag and group fields are dropped.
     */
    fun toAIDrawBundleData() : AIDrawBundleData {
        return AIDrawBundleData(
            fromTitle = title,
            fromSessionId = session_id,
            fromModelName = model_name,
            fromModelID = model_id
        )
    }
}
