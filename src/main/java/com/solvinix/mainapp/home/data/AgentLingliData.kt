package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * action is the only flag that defaults to true; warn and isTaskHome start false.
 */
@Parcelize
class AgentLingliData(

    var url: String = "",
    var action :Boolean=true,
    var key : String = "" ,
    var contentType : String ="",
    var modelId : Int= 0,
    var voiceKey : String="",
    var capacities : List<String> = listOf(),
    var warn :Boolean =false,
    var isTaskHome :Boolean=false,
): Parcelable
