package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One entry of a pay method's plan_desc_list; no code reads its members.
 */
@Parcelize
class DescList : Parcelable
