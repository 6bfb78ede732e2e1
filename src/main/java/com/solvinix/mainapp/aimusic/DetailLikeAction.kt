/*
 * Sends a like toggle for the dialog's current item to the view model, passing its music_id and
 * current is_like; the argument is unused.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

internal class DetailLikeAction(
  private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    dialog.viewModel.listMusicLike(dialog.item.music_id, dialog.item.is_like)
    return
  }
}
