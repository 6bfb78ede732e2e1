/*
 * Passes a non-null clicked view to saveCard on the owner reached through the share chain; null
 * views are ignored.
 */
package com.solvinix.mainapp.aimusic

import android.view.View

internal class DetailSaveCardAction(
  private val outer: DetailShareReceiver
) : (View?) -> Unit {
  override fun invoke(view: View?): Unit {
    view ?: return
    outer.outer.outer.outer.videoViewModel.saveCard(outer.outer.outer.outer, view)
  }
}
