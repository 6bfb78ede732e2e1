/*
 * Applies the music config to the fragment, storing it under "music_cfg" when it has styles,
 * otherwise reusing the stored copy.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData

internal class LoadMusicCfgHandler(
    private val fragment: AIMusicCreateBaseFragment
) : (AIMusicCfgData) -> Unit {

    override fun invoke(data: AIMusicCfgData) {
        if (data.style_list.items.isNotEmpty()) {
            fragment.setCfgData(data)
            // A config is stored only when it has at least one style item, so an empty response
            // never overwrites the stored copy.
            AppContext.storageContext().stableStorage().putEntity("music_cfg", data)
            return
        }

        // Fall back to the last stored config when the server returned no styles
        val cachedData = AppContext.storageContext().stableStorage().getEntity("music_cfg", AIMusicCfgData::class.java)
        fragment.setCfgData(cachedData)
    }
}
