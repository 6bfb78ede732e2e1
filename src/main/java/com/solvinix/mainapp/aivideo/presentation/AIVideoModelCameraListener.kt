/*
 * Handles a click on a camera item in the model-change screen. It first records the item's id in
 * AIVideoSelectionStore. It then inserts the item as a prompt tag, tinted app_main_b0, into the
 * etInputMsgVideoList field. The field is looked up through requireView(), so a click that arrives
 * after the fragment's view is gone throws.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.app.base.R as BaseR
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.aivideo.card.camera.AIVideoCameraItemListener
import com.solvinix.mainapp.aivideo.card.camera.AIVideoSelectionStore
import com.solvinix.mainapp.aivideo.data.AIVideoCameraItemData
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.aivideo.inputtag.prompt.PromptTagManager
import com.solvinix.mainapp.main.R

class AIVideoModelCameraListener(private val modelChangeFragment: AIVideoModelChangeFragment) : AIVideoCameraItemListener {

        override fun onItemClick(row: Int, column: Int, cData: AIVideoCameraItemData) {
        AIVideoSelectionStore.addSelectedId(cData.id)
        PromptTagManager.getInstance().insertPromptTag(
            editText = modelChangeFragment.requireView()
                .findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList),
            data = cData.toPromptTagData(),
            color = ColorUtils.getColor(BaseR.color.app_main_b0)
        )
    }
}
