package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/***
 * 任务完成，返回值
 */
@Parcelize
class TaskAdDoneData(
        val integral_num: Int = 0,
        val finish_times: Int = 0,
        val finish_status: Int = 0
) : Parcelable
