/*
 * Holds one page of skill items plus an error string, defaulting to empty; paging fields are
 * inherited from NewPagingBase.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class SkillListData(
    val items: List<SkillItemData> = ArrayList(),
    val error: String = "",
) : NewPagingBase(), Parcelable
