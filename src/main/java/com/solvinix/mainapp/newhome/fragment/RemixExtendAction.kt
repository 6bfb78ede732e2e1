/*
 * After the access check, sends the fragment a bundle built from a copy of the dialog's current
 * item, flagged for extending and marked with the extend remix type.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class RemixExtendAction(
    private val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        if (!AppContext.accessGuard().checkAccess(true)) {
            return
        }
        val currentItemData = dialog.item.copy()
        // Besides fromRemixType, extend = true is what sets this apart from the cover action. Both
        // actions set newPlay and create_type 2.
        currentItemData.extend = true
        currentItemData.newPlay = true
        currentItemData.fromRemixType = "AI_MUSIC_REMIX_EXTENT"
        currentItemData.create_type = 2
        val bundleData = AIMusicBundleData(
            sameData = currentItemData
        )
        parent.fragment.updateBundleData(bundleData)
    }
}
