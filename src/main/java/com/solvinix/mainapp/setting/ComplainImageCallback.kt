/*
 * Handles delete and retry taps on images in the complaint form and passes each one back to the
 * owning ComplainFragment. A delete is refused with a toast while the fragment's view model
 * reports an upload in progress. A retry goes ahead only when the network check passes. It then
 * clears the item's failure flag, redraws that image in the card and starts a single upload for
 * it.
 */
package com.solvinix.mainapp.setting

import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.setting.card.ComplainSelectedImg
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.card.ComplainSelectedImgListener

class ComplainImageCallback internal constructor(private val fragment: ComplainFragment) : ComplainSelectedImgListener {

    override fun onImageDelete(
        imgData: AIDrawSelectedImgCardItemData,
        position: Int
    ) {
        if (fragment.aiDrawViewModel.isUploading()) {
            ToastUtils2.show("图片上传中...")
            return
        }
        fragment.applySelectedImg(imgData, true)
    }

    override fun onImageRetry(
        imgData: AIDrawSelectedImgCardItemData,
        position: Int,
    ) {
        if (AppContext.networkState().checkConnected(true)) {
            imgData.isUploadFail = false
            // The card is looked up in the fragment's current view. If the view is gone, the
            // redraw is skipped, but the upload below still starts.
            val selectedImg = fragment.view?.findViewById<ComplainSelectedImg>(R.id.cardComplainSelectedImg)
            selectedImg?.refreshImage(imgData)
            fragment.singleImgUpload(imgData)
            ToastUtils2.show("开始重新上传...")
        }
    }
}
