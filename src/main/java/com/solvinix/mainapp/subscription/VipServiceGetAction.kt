/*
 * Opens the VIP service image through the fragment's navigator, using teacherUrlVipServiceDialog
 * from the cached common_config.
 */
package com.solvinix.mainapp.subscription

import com.app.base.AppContext
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.data.model.ConfigData

internal class VipServiceGetAction(
    private val config: VipServiceDialogConfig,
) : () -> Unit {
    override fun invoke() {
        val configData = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val teacherUrl: String = configData?.setting?.teacherUrlVipServiceDialog ?: ""
        config.fragment.mainNavigator.openPImg(teacherUrl)
    }
}
