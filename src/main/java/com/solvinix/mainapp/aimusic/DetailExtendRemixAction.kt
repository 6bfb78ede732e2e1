/*
 * After a login check, takes a copy of the dialog's item, marks it as an extend remix with
 * create_type 2 and new play, and applies it to the activity as sameData.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

internal class DetailExtendRemixAction(
  private val outer: DetailPlayerCallbacks,
  private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    // checkLogin(true) gates the whole action; when it returns false, nothing is applied.
    if (AppContext.instance.accountManager().checkLogin(true)) {
      // The invoke argument is unused, and the source item is read from the dialog instead.
      val extendItem = dialog.item.copy()
      extendItem.extend=true
      extendItem.newPlay=true
      extendItem.fromRemixType = "AI_MUSIC_REMIX_EXTENT"
      extendItem.create_type = 2
      outer.outer.applyBundleData(AIMusicBundleData(sameData=extendItem))
    }
  }
}
