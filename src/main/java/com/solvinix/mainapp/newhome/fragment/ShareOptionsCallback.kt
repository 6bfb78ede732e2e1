/*
 * Sets the share dialog's view-click action to a SaveCardCallback, which saves the clicked view as
 * a card.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionParams

internal class ShareOptionsCallback(
  val outer: ShareItemCallback,
) : (AIMusicItemActionParams) -> Unit {
  override fun invoke(params: AIMusicItemActionParams) {
    params.onViewClick = SaveCardCallback(this)
  }
}
