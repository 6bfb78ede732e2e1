/*
 * Sends the passed item's music_id and sync_square to updatePublic; unlike the like action, it
 * reads the argument rather than dialog.item.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

internal class DetailPublicAction(
  private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    // DetailPublicResultCallback receives the response and does nothing with it.
    dialog.viewModel.updatePublic(data.music_id, data.sync_square, DetailPublicResultCallback)
    return
  }
}
