/*
 * Click handler that switches to multi-image mode, setting frameType 4 and refreshing all three
 * button groups.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.app.base.widget.dialog.ToastUtils

internal class MultipleImgModeAction(private val receiver: AIVideoFrameImgFragment) :
    (View) -> Unit {
  override fun invoke(it: View) {
    // A toast rejects models without multi-image support before any state changes.
    if (!receiver.videoViewModel.supMultipleImg(receiver.fromData.modelKey)) {
      ToastUtils.show("当前模型不支持多图参考")
      return
    }
    receiver.frameType = 4
    receiver.updateSingleButtons()
    receiver.updateMultipleButtons()
    receiver.updateFirstAndEndButtons()
    // onShowChanged(true) runs unconditionally in this mode.
    receiver.onShowChanged(true)
  }
}
