/*
 * Holds the body of a button-click draw request; @Parcelize generates Parcelable code so it can be
 * written to a Parcel.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIBtnDrawImgPostRequest(
    val message_id: String,
    val session_id: String,
    val button_key: String,
    val inpaint: InPaint? = InPaint(),
    val upscale: UpscaleData = UpscaleData(),
    val fast_model: Boolean = false
) : Parcelable
