/*
 * Wraps a mutable list of news items and an error string, extending NewPagingBase and made
 * Parcelable.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AINewsData(
    val items: MutableList<AINewsItemData> = mutableListOf(),
    val error: String = ""
) : NewPagingBase(), Parcelable
