/*
 * Click handler that switches to single-image mode, setting frameType 3 and refreshing all three
 * button groups.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.app.base.widget.dialog.ToastUtils

internal class SingleImgModeAction(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    // A toast rejects models without single-image support before any state changes.
    if (!receiver.videoViewModel.supSingleImg(receiver.fromData.modelKey)) {
      ToastUtils.show("当前模型不支持单图参考")
      return
    }
    receiver.frameType = 3
    receiver.updateSingleButtons()
    receiver.updateMultipleButtons()
    receiver.updateFirstAndEndButtons()
    // onShowChanged(true) runs unconditionally in this mode.
    receiver.onShowChanged(true)
  }
}
