package com.solvinix.mainapp.newhome.fragment

import android.view.View

internal class SaveCardCallback(
  val outer: ShareOptionsCallback,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // Three outer hops: options callback, item callback, DetailMusicPlayer, then its fragment.
    NewHomeMusicFragment.getVideoViewModelOf(outer.outer.outer.fragment).saveCard(
        outer.outer.outer.fragment.requireActivity(), view
    )
  }
}
