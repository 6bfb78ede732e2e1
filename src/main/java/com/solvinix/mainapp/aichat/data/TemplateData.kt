/*
 * Parcelable wrapper for a list of items, so it can travel in Android bundles.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateData(
    val items: List<ItemsData>
) : Parcelable
