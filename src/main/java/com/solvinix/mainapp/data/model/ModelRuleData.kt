/*
 * Carries a parcelable, reassignable list of ModelRuleListData items that defaults to empty.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelRuleData(
    var items: List<ModelRuleListData> = ArrayList()
) : Parcelable
