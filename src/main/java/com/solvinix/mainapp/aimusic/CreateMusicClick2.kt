/*
 * Click handler with the same effect as CreateMusicClick1: it applies a fresh default
 * AIMusicBundleData to the activity and ignores the view.
 */
package com.solvinix.mainapp.aimusic

import android.view.View
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData

internal class CreateMusicClick2(
  private val outer: AIMusicNewActivity
) : (View) -> Unit {
  override fun invoke(view: View): Unit {
    outer.applyBundleData(AIMusicBundleData())
  }
}
