/*
 * Plays a clicked extend-dialog item in the detail player, using a copy flagged as a new play
 * rather than an extend.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class DetailPlayNewAction(
  private val outer: DetailParamsReceiver
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    val playItem = data.copy()
    playItem.extend=false
    playItem.newPlay=true
    outer.outer.outer.outer.setDetailMusicPlayer(playItem)
  }
}
