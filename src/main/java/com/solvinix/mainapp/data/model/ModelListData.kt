/*
 * Sorts models into five parcelable lists by kind: text, draw, music, video and voice; each list
 * defaults to empty.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelListData(
    val text: List<Model> = ArrayList(),
    val draw: List<Model> = emptyList(),
    val music: List<Model> = ArrayList(),
    val video: List<Model> = ArrayList(),
    val voice: List<Model> = ArrayList()
) : Parcelable
