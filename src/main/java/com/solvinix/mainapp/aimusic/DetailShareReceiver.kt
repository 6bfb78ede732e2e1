/*
 * Sets the share dialog's onViewClick to DetailSaveCardAction, which reaches the player owner back
 * through this receiver.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionParams

internal class DetailShareReceiver(
  val outer: DetailShareAction
) : (AIMusicItemActionParams) -> Unit {
  override fun invoke(receiver: AIMusicItemActionParams): Unit {
    receiver.onViewClick = DetailSaveCardAction(this)
  }
}
