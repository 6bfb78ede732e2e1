package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Hints of the add-assistant form; an empty value keeps the layout's hint.
 */
data class AssistantCustom(
    @SerializedName("default_title") val defaultTitle: String = "",
    @SerializedName("default_desc") val defaultDesc: String = "",
    @SerializedName("default_assistant") val defaultAssistant: String = ""
)
