/*
 * After the access check, gives the fragment a bundle built from the invoked item with its title
 * and lyric emptied.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class RemixClearedAction(private val parent: DetailMusicPlayerSetup) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        if (!AppContext.accessGuard().checkAccess(true)) {
            return
        }
        // Copying first leaves the caller's item with its title and lyric intact.
        val itemData = newItemData.copy()
        itemData.title = ""
        itemData.lyric = ""
        val bundleData = AIMusicBundleData(sameData = itemData)
        parent.fragment.updateBundleData(bundleData)
    }
}
