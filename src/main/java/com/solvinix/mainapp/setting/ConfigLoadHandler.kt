/*
 * Persists a loaded ConfigData unless isError is set. It writes display flags and the whole config
 * to stable storage, then saves the returned user.
 */
package com.solvinix.mainapp.setting

import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData

internal object ConfigLoadHandler : Function1<ConfigData, Unit> {
    override fun invoke(data: ConfigData) {
        if (!data.isError) {
            AppContext.storageManager().stableStorage().putBoolean(
                    "show_all_view",
                    true
            )

            // Keep the current session token on the freshly loaded user
            val user = data.user
            // This runs before the config is stored and the user saved, so both carry the existing
            // session token. With a null user nothing is copied.
            user?.token = AppContext.get().user().token
            AppContext.storageManager().stableStorage().putObject("common_config", data)
            data.user?.let {
                AppContext.get().saveUser(it)
            }
            // Each channel flag is copied unchanged into its own storage key.
            data.channelConfig.apply {
                AppContext.storageManager().stableStorage().putBoolean("show_music_entry", music_entry)
                AppContext.storageManager().stableStorage().putBoolean("show_video_entry", video_entry)
                AppContext.storageManager().stableStorage().putBoolean("show_right_img", right_image)
                AppContext.storageManager().stableStorage().putBoolean("force_login", force_login)
            }

            // Without an appUpgrade block, show_account_login keeps its previously stored value.
            data.appUpgrade?.let {
                AppContext.storageManager().stableStorage().putBoolean("show_account_login", it.switch)
            }
        }
    }
}
