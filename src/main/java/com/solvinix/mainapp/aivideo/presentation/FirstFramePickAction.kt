/*
 * Click handler for the first-frame slot that opens the photo picker only while the first-frame
 * image view is not visible.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R
import com.android.base.utils.android.views.ViewUtils

internal class FirstFramePickAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    if (
        !ViewUtils.isVisible(
            receiver.requireView().findViewById<View>(R.id.ivFirstFrame) as ShapeableImageView
        )
    ) {
      // frameType 0 is set before openPhotos here, while the end-frame pick handler sets 1.
      receiver.frameType = 0
      receiver.videoViewModel.openPhotos(receiver)
    }
  }
}
