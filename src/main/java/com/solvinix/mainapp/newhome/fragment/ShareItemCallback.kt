/*
 * Opens the music share dialog for the given item in the callbacks' context. It passes a
 * ShareOptionsCallback that links back to this object and its DetailMusicPlayer.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class ShareItemCallback(
  val outer: DetailMusicPlayer,
  private val callbacks: AIMusicItemActionCallbacks,
) : (AIMusicItemData) -> Unit {
  override fun invoke(shareData: AIMusicItemData) {
    Preconditions.showMusicShareDialog(callbacks.context, shareData, ShareOptionsCallback(this))
  }
}
