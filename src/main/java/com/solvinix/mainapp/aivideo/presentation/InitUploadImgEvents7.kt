/*
 * Click handler that opens the photo picker without changing frameType first.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View

internal class InitUploadImgEvents7(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    receiver.videoViewModel.openPhotos(receiver)
  }
}
