package com.solvinix.mainapp.newhome.fragment

import android.view.View

internal class SaveCardCallback(
  val outer: ShareOptionsCallback,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // Four outer hops: options callback, item callback, DetailMusicPlayer, then its outer.
    NewHomeMusicFragment.getVideoViewModelOf(outer.outer.outer.outer).saveCard(
        outer.outer.outer.outer.requireActivity(), view
    )
  }
}
