/*
 * Click handler that hides the end-frame failure container and, if the view model still holds an
 * end-frame local image, restarts its upload through uploadSelectedImg with true. Otherwise it
 * shows a toast asking the user to delete and retry.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View

import com.android.base.utils.android.views.hide
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout

internal class EndFrameReuploadAction(
    private val fragment: AIVideoFrameImgFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val containerUploadEndFrameFail =
            fragment.requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadEndFrameFail)
        // The container is hidden before the null check, so it disappears even when no image is
        // left to upload.
        containerUploadEndFrameFail.hide()
        //如果本地图片不为空则重新上传
        if (fragment.videoViewModel.endFrameLocalImg != null) {
            fragment.uploadSelectedImg(fragment.videoViewModel.endFrameLocalImg!!, true)
            ToastUtils2.show("重新上传中...")
        } else {
            ToastUtils2.show("上传异常，请删除重试")
        }
    }
}
