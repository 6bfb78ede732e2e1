/*
 * Click handler that switches to first-and-end-frame mode, setting frameType 0 and refreshing the
 * single, multiple and first-and-end button groups.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.app.base.widget.dialog.ToastUtils

internal class FirstAndEndModeAction(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    // The mode is rejected with a toast only when the model supports neither a first nor an end
    // image; supporting one is enough.
    if (
        !receiver.videoViewModel.supFirstImg(receiver.fromData.modelKey) &&
            !receiver.videoViewModel.supEndImg(receiver.fromData.modelKey)
    ) {
      ToastUtils.show("当前模型不支持首尾帧")
      return
    }
    receiver.frameType = 0
    receiver.updateSingleButtons()
    receiver.updateMultipleButtons()
    receiver.updateFirstAndEndButtons()
    // Unlike the single and multiple modes, onShowChanged runs here only when a first or end image
    // already exists.
    if (receiver.videoViewModel.hasFirstOrEndImg()) {
      receiver.onShowChanged(false)
    }
  }
}
