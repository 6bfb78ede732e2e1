/*
 * Wraps one message ID in a Parcelable object for Bundles and Intents.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawGetImgInfoPostRequest(
    val message_id: String, //Example：  091349d0-b60e-4dcc-88b5-4e0287b7562f
):Parcelable
