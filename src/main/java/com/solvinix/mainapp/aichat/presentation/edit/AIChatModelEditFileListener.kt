/*
 * Routes taps on the selected-file strip to the edit fragment and its chat view model. Depending
 * on the tap, it opens the add flow or the gallery, restarts an upload, or hands an item to
 * updateSelectedFile.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFileListener
import com.solvinix.mainapp.main.R

class AIChatModelEditFileListener(
    private val fragment: AIChatModelEditFragment
) : AIChatSelectedFileListener {

    /**
     * A negative position is taken as the add slot and calls addImage; any other index opens the
     * gallery at that index over the view model's selected URLs.
     */
    override fun onItemClick(position: Int) {
        if (position < 0) {
            fragment.addImage()
        } else {
            // This assignment compiles because AIChatModelEditFragment is an AIChatFragment.
            val chatFragment: AIChatFragment = fragment
            chatFragment.openGallery(chatFragment.chatViewModel.getSelectedUrls(), position)
        }
    }

    /**
     * Despite its name, this path retries the upload. Only after checkLogin passes does it clear
     * the failure flag, pass the item to the strip's removeItem, restart the upload and show a
     * re-upload toast; otherwise nothing changes.
     */
    override fun onDeleteClick(itemData: AIChatSelectedFileCardItemData, position: Int) {
        if (AppContext.instance.userManager.checkLogin(true)) {
            itemData.isUploadFail = false
            fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)
                ?.removeItem(itemData)
            fragment.uploadSelectedFile(itemData)
            ToastUtils2.show("开始重新上传...")
        }
    }

    /**
     * Preview is refused with a toast while the view model reports an upload in progress;
     * otherwise the item goes to updateSelectedFile with true.
     */
    override fun onPreviewClick(itemData: AIChatSelectedFileCardItemData, position: Int) {
        if (fragment.chatViewModel.isUploading()) {
            ToastUtils2.show("文件上传中...")
            return
        }
        fragment.updateSelectedFile(itemData, true)
    }

}
