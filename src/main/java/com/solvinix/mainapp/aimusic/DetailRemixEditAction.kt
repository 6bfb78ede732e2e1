/*
 * After a login check, applies a copy of the clicked item to the activity as sameData, with its
 * title and lyric cleared.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class DetailRemixEditAction(
  private val outer: DetailPlayerCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    if (AppContext.instance.accountManager().checkLogin(true)) {
      // Only title and lyric are blanked, and every other field of the copy passes through
      // unchanged.
      var editItem = data.copy()
      editItem.title = ""
      editItem.lyric = ""
      outer.outer.applyBundleData(AIMusicBundleData(sameData=editItem))
    }
  }
}
