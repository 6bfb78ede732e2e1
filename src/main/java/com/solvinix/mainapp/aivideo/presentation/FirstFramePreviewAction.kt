/*
 * Click handler that opens the stored first-frame URI on the detail screen, using its string form
 * as both the image and the thumbnail URL.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.solvinix.mainapp.aidraw.data.AIDrawWorks

internal class FirstFramePreviewAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    receiver.mainNavigator.openAiDrawDetail(
        AIDrawWorks(
            imgUrl = receiver.videoViewModel.firstFrameLocalImg.toString(),
            imgThumbUrl = receiver.videoViewModel.firstFrameLocalImg.toString(),
        ),
        3,
    )
  }
}
