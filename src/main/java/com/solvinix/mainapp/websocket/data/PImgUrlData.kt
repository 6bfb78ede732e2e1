package com.solvinix.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description:    下载链接类
 */
@Parcelize
data class PImgUrlData(
        var url: String = "",
        var thumb_url: String = "",
        var width: Int = 1024,
        var height: Int = 1024
) : Parcelable
