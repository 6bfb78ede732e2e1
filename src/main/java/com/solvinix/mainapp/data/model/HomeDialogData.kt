package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The home banner dialog: its switch, the pages of the first two showings and those of later
 * showings.
 */
data class HomeDialogData(
    val open: Boolean = false,
    @SerializedName("home_dialog_list") val homeDialogList: List<HomeDialogItemData>? = null,
    @SerializedName("home_dialog_list2") val homeDialogList2: List<HomeDialogItemData>? = null
)
