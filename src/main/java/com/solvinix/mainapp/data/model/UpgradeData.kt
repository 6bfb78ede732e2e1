/*
 * Carries an upgrade check result mapped from JSON field names, plus login settings; the helpers
 * read only the loginType codes 1 and 2.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class UpgradeData(
    @SerializedName("update_log")
    val updateLog: String = "",
    @SerializedName("d_url")
    val downloadUrl: String = "",
    @SerializedName("force_update")
    val forceUpgrade: Boolean = false,
    @SerializedName("is_update")
    val isUpgrade: Boolean = false,
    val version: String = "",
    @SerializedName("min_version")
    val minVersion: String = "",
    @SerializedName("l_switch")
    val switch: Boolean = false,
    @SerializedName("hidden_home_draw")
    val hiddenHomeDraw: Boolean = false,
    @SerializedName("login_type")
    var loginType: ArrayList<Int> = arrayListOf()
) {


    /**
     * True only when the list is exactly [2]; a list holding both 2 and 1 counts as the combined
     * case instead.
     */
    val isAccountLogin: Boolean get() {
        return loginType.size == 1 && loginType[0] == 2
    }

    /**
     * True only when the list is exactly [1].
     */
    fun isWxLogin(): Boolean {
        return loginType.size == 1 && loginType[0] == 1
    }

    /**
     * Needs both codes present; [1, 1] fails because 2 is missing.
     */
    val isWxAndAccountLogin: Boolean get() {
        return loginType.size >= 2 && loginType.contains(2) && loginType.contains(1)
    }

}
