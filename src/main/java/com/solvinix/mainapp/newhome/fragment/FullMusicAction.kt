/*
 * Asks the fragment to build a full version of the dialog's current music, once the access check
 * passes.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class FullMusicAction(
    private val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        // When checkAccess(true) fails, the action stops and nothing is sent to the fragment.
        if (!AppContext.accessGuard().checkAccess(true)) {
            return
        }
        // Only the music id is passed, as base_music_id; the invoke argument is not used.
        val fullParams = AIMusicFullParamsData(base_music_id = dialog.item.music_id)
        parent.fragment.fullMusic2(fullParams)
    }
}
