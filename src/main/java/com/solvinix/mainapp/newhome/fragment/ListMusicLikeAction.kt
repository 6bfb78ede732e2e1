/*
 * Sends the dialog's current item id and its present like state to the view model's listMusicLike;
 * the invoke argument is not used.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class ListMusicLikeAction(private val dialog: AIMusicItemActionCallbacks) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        dialog.viewModel.listMusicLike(dialog.item.music_id, dialog.item.is_like)
    }
}
