package com.solvinix.mainapp.aivideo.presentation

import com.app.base.AppContext
import com.app.base.widget.dialog.showToast
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aivideo.card.SelectedImgListener
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData

class AIVideoFrameCardListener(private val fragment: AIVideoFrameImgFragment) :
    SelectedImgListener {
    /**
     * Removing a card calls setLocalImg with false for that fileUri; a reupload uploads it again.
     */
    override fun onItemRemoved(data: AIVideoUploadMultipleCardItemData, position: Int) {
        fragment.setLocalImg(data.fileUri, false)
    }

    /**
     * The local fileUri string is used for both imgUrl and imgThumbUrl.
     */
    override fun onItemPreview(data: AIVideoUploadMultipleCardItemData) {
        fragment.mainNavigator.openAiDrawDetail(
            AIDrawWorks(imgUrl = data.fileUri.toString(), imgThumbUrl = data.fileUri.toString()),
            3
        )
    }

    override fun onItemReupload(data: AIVideoUploadMultipleCardItemData, position: Int) {
        // Reupload goes ahead only if checkLoginStatus(true) returns true. uploadFail is cleared
        // before the image, still in the list, is uploaded again.
        if (AppContext.accountManager().checkLoginStatus(true)) {
            data.isUploadFail = false
            "开始重新上传...".showToast()
            fragment.uploadSelectedImg(data.fileUri, false)
        }
    }

    override fun onAddImageClick() {
        fragment.videoViewModel.openPhotos(fragment)
    }
}
