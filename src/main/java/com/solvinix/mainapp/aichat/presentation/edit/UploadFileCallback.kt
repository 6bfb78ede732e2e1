/*
 * Receives upload results for one selected file and applies them to the fragment's view model and
 * file strip. On failure it removes the file from the uploading set, marks it failed and passes it
 * to the strip's removeItem. On success, if the strip is still alive, it moves the file from
 * uploading to the selected remote images and stores the returned URL on the item.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.main.R
import util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadFileCallback(
    private val fragment: AIChatModelEditFragment,
    private val item: AIChatSelectedFileCardItemData
) : UploadOSSCallback {
    /**
     * The token, init and progress hooks only defer to the interface defaults.
     */
    override fun checkTokenExpired(boolean: Boolean) {
        super.checkTokenExpired(boolean)
    }

    override fun initCallback(boolean: Boolean) {
        super.initCallback(boolean)
    }

    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        fragment.hideLoading()
        Logger.info("this==uploadImgOnFailure==$errorMsg")
        fragment.chatViewModel.delUploadingFile(item.fileUri)
        item.isUploadFail = true
        // Launching on Dispatchers.Main keeps the view update on the UI thread, whatever thread
        // reports the failure.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.removeItem(item)
        }
    }

    override fun uploadImgOnProgress(int: Int, uri: Uri) {
        super.uploadImgOnProgress(int, uri)
    }

    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        // If the strip is missing or no longer alive, the success is dropped, and the file stays
        // in the uploading set.
        if (fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected) != null
            && ViewUtils.isAlive(fragment.view!!.findViewById<AIChatSelectedFile>(R.id.fileSelected))
        ) {
            Logger.info("this==uploadImgOnSuccess==" + data.imgHttpUrl)
            fragment.chatViewModel.delUploadingFile(item.fileUri)
            fragment.chatViewModel.addSelectedHttpImg(item.fileUri, data.imgHttpUrl)
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                item.isUploadFail = false
                item.fileUrl = data.imgHttpUrl
                fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.removeItem(item)
            }
        }
    }
}
