/*
 * Click handler that passes the current first-frame URI to setLocalImg with false after setting
 * frameType 0.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View

internal class FirstFrameDeleteAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    var currentUri = receiver.videoViewModel.firstFrameLocalImg
    // When no first-frame image is stored, nothing changes.
    if (currentUri != null) {
      receiver.frameType = 0
      receiver.setLocalImg(currentUri, false)
    }
  }
}
