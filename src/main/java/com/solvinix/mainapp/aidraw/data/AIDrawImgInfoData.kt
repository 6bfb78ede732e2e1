package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// 生成的圖資訊
@Parcelize
class AIDrawImgInfoData(
    var draw_type : String = "",
    var dimensions : String = "",
    var img_urls:List<String> = emptyList(),
    val sref_img_urls:List<String> = emptyList(),
    val cref_img_urls:List<String> = emptyList(),
    var input_text : String = "",
    var check_prompt_ids:List<Int> = emptyList(),
    var check_params:CheckParams? = null
) : Parcelable {
}
