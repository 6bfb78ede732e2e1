/*
 * Opens the music share dialog for the given item and registers DetailShareReceiver so that a view
 * click in the dialog saves a card; dialog.item is not read here.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class DetailShareAction(
  val outer: DetailPlayerCallbacks,
  private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(shareData: AIMusicItemData): Unit {
    Preconditions.showMusicShareDialog(dialog.context,  shareData,  DetailShareReceiver(this))
  }
}
