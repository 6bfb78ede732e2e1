/*
 * Handles taps on camera items in the extend dialog. It first records the item's id as pending in
 * AIVideoSelectionStore, then inserts the item as a prompt tag, colored app_main_b0, into the
 * dialog's input field.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.aivideo.card.camera.AIVideoCameraItemListener
import com.solvinix.mainapp.aivideo.card.camera.AIVideoSelectionStore
import com.solvinix.mainapp.aivideo.data.AIVideoCameraItemData
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.aivideo.inputtag.prompt.PromptTagManager
import com.solvinix.mainapp.main.R

class CameraSelectionListener(
    private val dialog: AIVideoExtendDialog
) : AIVideoCameraItemListener {

    override fun onItemClick(
        vType: Int, position: Int, cData: AIVideoCameraItemData
    ) {
        AIVideoSelectionStore.addPendingId(cData.id)
        val promptInstance = PromptTagManager.getInstance()
        // The input field is looked up on every tap, so the dialog's layout must contain
        // etInputMsgVideoExtend or the !! throws after the id is already recorded.
        promptInstance.insertPromptTag(
            dialog.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!,
            cData.toPromptTagData(),
            ColorUtils.getColor(com.app.base.R.color.app_main_b0)
        )
    }

}
