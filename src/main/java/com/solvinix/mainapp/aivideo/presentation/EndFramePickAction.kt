/*
 * Click handler for the end-frame slot that opens the photo picker only while the end-frame image
 * view is not visible.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R
import com.android.base.utils.android.views.ViewUtils

internal class EndFramePickAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    if (
        !ViewUtils.isVisible(
            receiver.requireView().findViewById<View>(R.id.ivEndFrame) as ShapeableImageView
        )
    ) {
      // frameType 1 is set before openPhotos here, while the first-frame pick handler sets 0.
      receiver.frameType = 1
      receiver.videoViewModel.openPhotos(receiver)
    }
  }
}
