/*
 * Asks the view model to update the public setting of the invoked item with its id and sync_square
 * value, and passes PublicMusicCallback to receive the response.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class PublicMusicAction(private val dialog: AIMusicItemActionCallbacks) : (AIMusicItemData) -> Unit {
    override fun invoke(musicItem: AIMusicItemData) {
        dialog.viewModel.updatePublic(musicItem.music_id, musicItem.sync_square, PublicMusicCallback)
    }
}
