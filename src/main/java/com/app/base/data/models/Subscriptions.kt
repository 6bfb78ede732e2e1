/*
 * Parcelable Gson model of a subscription's status, expiry and remaining counts per model, with
 * lookups into those counts by model id.
 */
package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Subscriptions(
    @SerializedName("subscription_status")
    val subscriptionStatus: Int = 0,
    @SerializedName("vip_type")
    val vipType: Int = 0,
    @SerializedName("active_plans")
    val activePlans: Int = 0,
    @SerializedName("expired_time")
    val expiredTime: Long = 0,
    @SerializedName("models_remain")
    val modelsRemain: List<ModelRemain> = listOf(),
    var desc: String = "",
    @SerializedName("has_vaservice")
    val hasVaservice: Boolean = false
) : Parcelable {
    /**
     * Returns the first entry whose modelId matches, so any later duplicates are ignored; null
     * when none match.
     */
    fun getRemainByModelId(modelId: Int): ModelRemain? {
        return modelsRemain.firstOrNull { it.modelId == modelId }
    }

    /**
     * A remainCount of -1 marks unlimited; a missing model gives null, which never equals -1, so
     * false.
     */
    fun isUnlimitedPlan(modelId: Int): Boolean {
        return getRemainByModelId(modelId)?.remainCount == -1
    }
}
