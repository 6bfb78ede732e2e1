/*
 * Holds a list of tips, empty by default, as a Parcelable for passing between Android components.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromptTipData(
    val list: List<TipData> = emptyList()
): Parcelable
