/*
 * Click handler that opens the stored end-frame URI on the detail screen, using its string form as
 * both the image and the thumbnail URL.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.solvinix.mainapp.aidraw.data.AIDrawWorks

internal class EndFramePreviewAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    receiver.mainNavigator.openAiDrawDetail(
        AIDrawWorks(
            imgUrl = receiver.videoViewModel.endFrameLocalImg.toString(),
            imgThumbUrl = receiver.videoViewModel.endFrameLocalImg.toString(),
        ),
        3,
    )
  }
}
