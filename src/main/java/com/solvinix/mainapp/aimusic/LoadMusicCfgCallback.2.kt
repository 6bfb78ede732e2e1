/*
 * Config callback tied to AIMusicNewActivity that caches a usable config in stable storage, so an
 * empty response can fall back to the cached copy.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import java.util.Objects

/** Stores the loaded config when it has styles; otherwise reads the stored one. */
internal class LoadMusicCfgCallback(
  private val outer: AIMusicNewActivity
) : (AIMusicCfgData) -> Unit {
  override fun invoke(cfg: AIMusicCfgData): Unit {
    // A config counts as usable only when style_list.items has at least one entry; an empty list
    // takes the fallback branch.
    if (cfg.style_list.items.isNotEmpty()) {
      val defaultIndex = AIMusicNewActivity.DEFAULT_INDEX
      Objects.requireNonNull(outer);
      // The else branch reads this same "music_cfg" key, so the two must stay in sync.
      AppContext.instance.services().stableStorage().put("music_cfg", cfg)
    }
    else {
      // If nothing was stored, the nullable cast yields null instead of throwing.
      val fallBackData =
        AppContext.instance.services().stableStorage().get("music_cfg", AIMusicCfgData::class.java) as AIMusicCfgData?
      val defaultIndex = AIMusicNewActivity.DEFAULT_INDEX
      Objects.requireNonNull(outer);
    }
  }
}
