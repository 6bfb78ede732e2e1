package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The user's VIP record as the server sends it; the app reads its VIP state from the subscriptions. */
@Parcelize
class VipInfo : Parcelable
