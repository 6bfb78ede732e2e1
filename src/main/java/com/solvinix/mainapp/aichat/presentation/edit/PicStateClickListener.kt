package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.main.R

/**
 * Click handler for the picture toggle; it does nothing unless getPicDefault is true.
 */
internal class PicStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AIChatModelEditFragment.getPicDefault(editFragment)) {
            if (AIChatModelEditFragment.getPicOn(editFragment)) {
                AIChatModelEditFragment.setPicOn(editFragment, false)
                // Turning off keeps the default flag set, so the next click still passes the check
                // above.
                AIChatModelEditFragment.setPicDefault(editFragment, true)
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatPic)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_pic_false)

                // The selected-file strip is hidden and reloaded, and the view model's selections
                // are then cleared.
                ViewUtils.gone(editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected))

                editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected).reload()

                editFragment.getChatViewModel().delAllSelectedFile()

                // true is passed when picture mode goes off; the other branch passes false.
                AIChatModelEditFragment.refreshSpeechButton(editFragment, true)

                editFragment.updateAddFileButton()
                AIChatModelEditFragment.refreshRecommendCard(editFragment)
                // A model change is posted only when the current model is a "pic" feature model.
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "pic")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                AIChatModelEditFragment.applyPicOff(editFragment)
                AIChatModelEditFragment.refreshSpeechButton(editFragment, false)
                editFragment.updateAddFileButton()
                AIChatModelEditFragment.refreshRecommendCard(editFragment)
            }
            // Runs after either branch, so it sends the flag as read after the change.
            AIChatModelEditFragment.switchFeatures(
                editFragment,
                "pic",
                AIChatModelEditFragment.getPicOn(editFragment)
            )
            editFragment.updateFeatureState()
            AIChatModelEditFragment.refreshInputHint(editFragment)
        }
    }
}
