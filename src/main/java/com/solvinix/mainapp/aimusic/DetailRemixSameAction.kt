/*
 * After a login check, tags the clicked item as a same remix and applies it to the activity as
 * sameData.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class DetailRemixSameAction(
  private val outer: DetailPlayerCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    if (AppContext.instance.accountManager().checkLogin(true)) {
      // Unlike the extend and edit actions, this sets fromRemixType on the passed item itself, not
      // on a copy.
      data.fromRemixType = "AI_MUSIC_REMIX_SAME"
      outer.outer.applyBundleData(AIMusicBundleData(sameData=data))
    }
  }
}
