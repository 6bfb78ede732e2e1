/*
 * Bundles image URLs, buttons, text, descriptions and an intermediate result into one Parcelable
 * record.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults give empty lists, empty text and a lineCount of 4; only text may be null.
 */
@Parcelize
data class ContentData(
    var sync_square : Boolean = false,
    var urls : List<ImgUrlData> = listOf(),
    var buttons : List<ButtonsListData> = listOf(),
    var text : String? = "",
    var descs : List<DescData> = listOf(),
    var lineCount: Int = 4,
    var intermediate_result: IntermediateResultData  = IntermediateResultData()
) : Parcelable
