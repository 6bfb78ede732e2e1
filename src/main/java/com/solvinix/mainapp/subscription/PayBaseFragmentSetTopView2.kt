/*
 * Opens the auto-renew terms in the in-app browser and prefers the address from the cached common
 * config.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import com.app.base.AppContext
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.data.model.ConfigData

internal object PayBaseFragmentSetTopView2 : (View) -> Unit {
    override fun invoke(view: View) {
        // The result is null if the common_config entity is absent or has no subscribe data; the
        // TypeToken passes the ConfigData type to the storage lookup.
        val url =
            (AppContext
                .dataSource()
                .stableStorage()
                .getEntity(
                    "common_config",
                    object: TypeToken<ConfigData>(
                    ) {
                    }.type
                ) as ConfigData?)?.subscribe?.vipAutomaticUrl
        AppContext.router().build("/app_browser/browser")
            .withString(
                "url_key",
                if (url.isNullOrEmpty()) "https://docs.example/auto-renew-terms" else url
            )
            .navigation()
    }

}
