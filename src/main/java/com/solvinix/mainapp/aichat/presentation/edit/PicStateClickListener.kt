/*
 * Click handler that toggles the picture feature, using the picOn flag on AIChatModelEditFragment.
 * Turning it off resets the ivChatPic icon, hides and reloads the fileSelected strip, calls
 * delAllSelectedFile on chatViewModel and passes true to updateSpeechButton. Turning it on is left
 * to enablePicFeature, and false goes to updateSpeechButton. Each path refreshes the add-file
 * button and the recommend card. The shared tail then sends picOn through switchFeatures and
 * refreshes the file-selection state and the input hint.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.main.R

/**
 * Click handler for the picture toggle; it does nothing unless picDefault is true.
 */
internal class PicStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (editFragment.picDefault) {
            // picOn sets the direction: true means this click turns the feature off.
            if (editFragment.picOn) {
                editFragment.picOn = false
                editFragment.picDefault = true
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatPic)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_pic_false)

                // The same fileSelected strip is used by the file toggle, so turning pictures off
                // also hides and reloads it.
                ViewUtils.gone(editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected))

                editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected).reload()

                editFragment.chatViewModel.delAllSelectedFile()

                editFragment.updateSpeechButton(true)

                editFragment.updateAddFileButton()
                editFragment.updateRecommendCard()
                // The post happens only when the modelId is a "pic" feature model, and only on the
                // off path.
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "pic")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                editFragment.enablePicFeature()
                editFragment.updateSpeechButton(false)
                editFragment.updateAddFileButton()
                editFragment.updateRecommendCard()
            }
            // Placed after both branches, so switchFeatures gets either false or whatever value
            // enablePicFeature left in picOn.
            editFragment.switchFeatures(
                "pic",
                editFragment.picOn
            )
            editFragment.updateFileSelectedState()
            editFragment.updateInputHint()
        }
    }
}
