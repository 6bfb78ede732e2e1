/*
 * Click handler that opens the photo picker without changing frameType first.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View

internal class InitUploadImgEvents2(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    receiver.videoViewModel.openPhotos(receiver)
  }
}
