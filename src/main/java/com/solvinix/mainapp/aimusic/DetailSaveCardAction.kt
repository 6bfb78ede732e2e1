package com.solvinix.mainapp.aimusic

import android.view.View

internal class DetailSaveCardAction(
  private val outer: DetailShareReceiver
) : (View) -> Unit {
  override fun invoke(view: View): Unit {
    // Climbs four outer links to reach the activity for both arguments.
    AIMusicNewActivity.getVideoViewModel(outer.outer.outer.outer).saveCard(outer.outer.outer.outer, view)
  }
}
