/*
 * Wraps a ButtonData with an add flag, a total tag count and start and end indexes.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only btnData lacks a default, so it must always be supplied.
 */
@Parcelize
data class PromptTagData(var btnData: ButtonData,
                         var isAdd: Boolean = false,
                         var allPromptTagCount: Int = 0,
                         var startIndex: Int = 0,
                         var endIndex: Int = 0
) : Parcelable
