package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Texts of a guide card; an empty value keeps the layout's text.
 */
data class DefaultGuideData(
    val title: String = "",
    @SerializedName("sub_title") val subTitle: String = "",
    @SerializedName("tpl_desc") val tplDesc: String = ""
)
