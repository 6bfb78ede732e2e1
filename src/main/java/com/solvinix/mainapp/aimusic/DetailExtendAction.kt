/*
 * Opens the music extend dialog for a list, flagging create_type 3 items, and registers
 * DetailParamsReceiver so that a picked item is played in the detail player.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class DetailExtendAction(
  val outer: DetailPlayerCallbacks,
  private val dialog: AIMusicItemActionCallbacks
) : (AIMusicListData) -> Unit {
  override fun invoke(data: AIMusicListData): Unit {
    Preconditions.showMusicExtendDialog(
      dialog.context,  data, dialog.item.create_type == 3,  DetailParamsReceiver(this))
  }
}
