/*
 * On click, when an end-frame local image exists, sets frameType to 1 and hands it to setLocalImg
 * with false.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View

internal class EndFrameDeleteAction(
    private val fragment: AIVideoFrameImgFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.videoViewModel.endFrameLocalImg?.let { uri ->
            // 1：尾帧
            fragment.frameType = 1
            fragment.setLocalImg(uri, false)
        }
    }
}
