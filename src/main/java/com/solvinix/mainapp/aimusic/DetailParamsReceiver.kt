/*
 * Fills the extend-dialog params so that an item click runs DetailPlayNewAction, which walks back
 * through this receiver to the player.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicDialogParams

internal class DetailParamsReceiver(
  val outer: DetailExtendAction
) : (AIMusicDialogParams) -> Unit {
  override fun invoke(receiver: AIMusicDialogParams): Unit {
    receiver.itemClickCallback = DetailPlayNewAction(this)
  }
}
