/*
 * Plain parcelable holder for one home item's string fields plus an integer model group id; every
 * property defaults to an empty string or zero.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AIPImgHomeItemData(
    var name: String = "",
    var tag: String = "",
    var icon: String = "",
    var example_new: String = "",
    var background: String = "",
    var top_tip: String = "",
    var input_tip: String = "",
    var input_with_img_tip: String = "",
    var input_prompt: String = "",
    var model_group_name:String = "",
    var model_group_id: Int = 0
) : Parcelable
