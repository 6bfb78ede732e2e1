package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * AIChatHistory
 */
@Parcelize
data class AIChatHistory(
    var category:String = "",
    var chat_time:Long = 0,
    var content:String = "",
    var model_id:Int = 1,
    var model_name:String = "",
    var session_id:String = "",
    var sync_square:Boolean = false,
    var title:String = "",
    var temperature:Float = 0.5f,
    var is_stick:Boolean = false,
): Parcelable
