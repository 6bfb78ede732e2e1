/*
 * Click handler that passes a default AIMusicBundleData to the activity's applyBundleData; the
 * clicked view is ignored.
 */
package com.solvinix.mainapp.aimusic

import android.view.View
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData

internal class CreateMusicClick1(
  private val outer: AIMusicNewActivity
) : (View) -> Unit {
  override fun invoke(view: View): Unit {
    outer.applyBundleData(AIMusicBundleData())
  }
}
