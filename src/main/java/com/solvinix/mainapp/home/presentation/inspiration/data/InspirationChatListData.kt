/*
 * Carries one page of chat items and an error string, with paging state inherited from
 * NewPagingBase, as a Parcelable.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import com.app.base.data.api.NewPagingBase

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspirationChatListData(
    val items: List<InspirationChatItemData> = emptyList(),
    val error: String = "",
) : NewPagingBase(), Parcelable
