/*
 * Saves a received music config to stable storage under music_cfg only when its style list has
 * entries. An empty response therefore never overwrites the stored config.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData

internal class MusicCfgCallback(
  private val outer: NewHomeMusicFragment,
) : (AIMusicCfgData) -> Unit {
  override fun invoke(it: AIMusicCfgData) {
    if (!it.style_list.items.isEmpty()) {
      AppContext.storageManager().stableStorage().putEntity("music_cfg", it)
    } else {
      AppContext.storageManager().stableStorage().getEntity(
          "music_cfg", AIMusicCfgData::class.java
      ) as AIMusicCfgData?
    }
  }
}
