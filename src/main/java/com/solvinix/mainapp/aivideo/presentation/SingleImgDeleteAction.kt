/*
 * Click handler that passes the single-image URI to setLocalImg with false. Unlike the first-frame
 * delete, it leaves frameType unchanged.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View

internal class SingleImgDeleteAction(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    if (receiver.videoViewModel.singleLocalImg != null)
      receiver.setLocalImg(receiver.videoViewModel.singleLocalImg!!, false)
  }
}
