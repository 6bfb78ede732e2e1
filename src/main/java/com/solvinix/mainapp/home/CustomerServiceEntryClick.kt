/*
 * Handles a tap on the customer-service entry. A logged-in user with WeChat installed is sent to
 * WeChat customer service, using the corp id and URL from the config cached under "common_config".
 * A user who is not logged in is sent to login.
 */
package com.solvinix.mainapp.home

import android.view.View
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData

internal class CustomerServiceEntryClick(private val activity: HomeActivity) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (AppContext.appDataSource().userLogined()) {
            if (WeChatManager.getInstance().isWechatInstalled) {
                val cache = ConfigDataCacheP()
                // ConfigDataCacheP only supplies the type that getEntity uses to read the cached
                // config back.
                val data = AppContext.storageManager().stableStorage().getEntity(
                    "common_config",
                    cache.type
                ) as ConfigData?
                data?.let {
                    WeChatManager.getInstance().openCustomerService(
                        it.customerService.cropId,
                        it.customerService.url
                    )
                }
                WithData(data)
            } else EmptyResult.instance
        } else {
            activity.mainNavigator.openLogin()
        }
    }
}
