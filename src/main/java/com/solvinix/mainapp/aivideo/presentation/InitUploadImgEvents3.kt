package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.data.AIDrawWorks

internal class InitUploadImgEvents3(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    // A null singleLocalImg becomes the string "null" through toString, in both imgUrl and
    // imgPath.
    MainNavigator.openAiDrawWorks(
        receiver.getMainNavigator(),
        AIDrawWorks(
            imgUrl = receiver.videoViewModel.singleLocalImg.toString(),
            imgPath = receiver.videoViewModel.singleLocalImg.toString(),
        ),
        3,
        false,
        4,
    )
  }
}
