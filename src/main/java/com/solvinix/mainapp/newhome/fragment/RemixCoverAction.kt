/*
 * After the access check, sends the fragment a bundle built from a copy of the dialog's current
 * item, marked as a cover remix.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class RemixCoverAction(
    private val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        if (!AppContext.accessGuard().checkAccess(true)) {
            return
        }
        // This uses dialog.item, not the invoke argument, and the copy keeps the dialog's own item
        // unchanged.
        val currentItemData = dialog.item.copy()
        currentItemData.newPlay = true
        currentItemData.fromRemixType = "AI_MUSIC_REMIX_COVER"
        // create_type becomes 2 whatever it was before; a shared item with 3, for example, is sent
        // as 2.
        currentItemData.create_type = 2
        val bundleData = AIMusicBundleData(
            sameData = currentItemData
        )
        parent.fragment.updateBundleData(bundleData)
    }
}
