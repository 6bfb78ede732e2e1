/*
 * Holds one page of video items and an error message, with paging fields inherited from
 * NewPagingBase.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoListData(var items: ArrayList<AIVideoItemData> = ArrayList(), val error: String = "") : NewPagingBase(), Parcelable
