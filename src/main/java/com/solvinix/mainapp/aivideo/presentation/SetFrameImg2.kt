package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.data.AIDrawWorks

internal class SetFrameImg2(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    // Preview of the first frame; a null firstFrameLocalImg is passed as the string "null".
    MainNavigator.openAiDrawWorks(
        receiver.getMainNavigator(),
        AIDrawWorks(
            imgUrl = receiver.videoViewModel.firstFrameLocalImg.toString(),
            imgPath = receiver.videoViewModel.firstFrameLocalImg.toString(),
        ),
        3,
        false,
        4,
    )
  }
}
