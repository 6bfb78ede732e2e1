/*
 * Carries a playback position and a total duration as Long values in a Parcelable holder, with
 * both set to zero by default.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * <b>功能描述：</b>当前播放进度相关数据类 <br>
 */

@Parcelize
data class AIMusicCurPlayProgressData(
    var progress: Long = 0,  //当前进度
    var duration: Long = 0,  //当前音乐总时长
) : Parcelable {
    /**
     * Prints progress and then duration as the raw Long values, with no unit conversion.
     */
    override fun toString(): String {
        return StringBuilder("AIMusicCurPlayProgressData(")
            // ===== 属性列表开始 =====
            .append("progress=").append(progress).append(", ")
            .append("duration=").append(duration)
            // ===== 属性列表结束 =====
            .append(")")
            .toString()
    }
}
