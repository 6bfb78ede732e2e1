/*
 * Asks the fragment to split the dialog's current music, passing its title and id, once the access
 * check passes.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class SplitMusicAction(
    private val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        // A failed checkAccess(true) returns before any parameters are built.
        if (!AppContext.accessGuard().checkAccess(true)) {
            return
        }
        // Both values come from dialog.item; the invoke argument is not used.
        val params = AIMusicSplitParamsData(title = dialog.item.title, base_music_id = dialog.item.music_id)
        parent.fragment.splitMusic2(params)
    }
}
