/*
 * Applies a freshly loaded music config and caches it under "music_cfg" when its style list has
 * items. When the list is empty, it reuses the last cached copy instead.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData

@Suppress("NAME_SHADOWING")
internal class LoadMusicCfgCallback(private val activity: AIMusicActivity) :
    (AIMusicCfgData) -> Unit {
    override fun invoke(data: AIMusicCfgData) {
        // The style list alone decides whether the response is usable; other fields are not
        // checked.
        if (data.style_list.items.isNotEmpty()) {
            activity.musicCfg = data
            AppContext.instance().stableStorage().putObject("music_cfg", data)
        } else {
            // Fall back to the cached config
            activity.musicCfg =
                AppContext.instance().stableStorage().getObject("music_cfg", AIMusicCfgData::class.java)
        }
    }
}
