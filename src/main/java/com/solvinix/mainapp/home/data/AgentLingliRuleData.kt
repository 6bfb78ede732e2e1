/*
 * Parcelable pair of tab strings, both empty by default.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AgentLingliRuleData(
    var tab1:String ="",
    var tab2:String=""
): Parcelable
