/*
 * Click handler that retries a failed first-frame upload. It sends the stored first-frame URI back
 * to uploadSelectedImg with true and shows a progress toast.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.app.base.widget.dialog.ToastUtils
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout

internal class FirstFrameReuploadAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    var containerUploadFirstFrameFail: QMUIFrameLayout =
        (receiver.requireView().findViewById<View>(R.id.containerUploadFirstFrameFail)
            as QMUIFrameLayout)
    // The failure container is hidden before the check, so it also disappears when no URI is
    // stored.
    ViewUtils.gone(containerUploadFirstFrameFail)
    if (receiver.videoViewModel.firstFrameLocalImg != null) {
      receiver.uploadSelectedImg(
          receiver.videoViewModel.firstFrameLocalImg!!,
          true,
      )
      ToastUtils.show("重新上传中...")
      return
    }
    // Reached only when no first-frame URI exists; an error toast is shown instead.
    ToastUtils.show("上传异常，请删除重试")
  }
}
