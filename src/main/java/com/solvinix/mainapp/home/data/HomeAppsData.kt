/*
 * Carries the home app cards and a show flag; items is a var, so the list can be replaced after
 * construction.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import com.solvinix.mainapp.data.model.CardData
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeAppsData(
    val show: Boolean = false, var items: List<CardData> = emptyList()
):Parcelable {

}
