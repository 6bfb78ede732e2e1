/*
 * After the access check, tags the invoked item with the same-remix type and passes it to the
 * fragment in a bundle.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class RemixSameAction(private val parent: DetailMusicPlayerSetup) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        if (!AppContext.accessGuard().checkAccess(true)) {
            return
        }
        // No copy is made, so the caller's own item object keeps this fromRemixType afterward.
        newItemData.fromRemixType = "AI_MUSIC_REMIX_SAME"
        val bundleData = AIMusicBundleData(
            sameData = newItemData
        )
        parent.fragment.updateBundleData(bundleData)
    }
}
