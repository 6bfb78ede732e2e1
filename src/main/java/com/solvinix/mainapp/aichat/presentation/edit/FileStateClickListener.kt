/*
 * Click handler that toggles the file feature, using the fileOn flag on AIChatModelEditFragment.
 * Turning it off resets the ivChatFile icon, hides and reloads the fileSelected strip, calls
 * delAllSelectedFile on chatViewModel and passes true to updateSpeechButton. Turning it on is left
 * to enableFileFeature, and false goes to updateSpeechButton. Each path refreshes the add-file
 * button and the recommend card. The shared tail then sends fileOn through switchFeatures and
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
 * Click handler for the file toggle; it does nothing unless fileDefault is true.
 */
internal class FileStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (editFragment.fileDefault) {
            // fileOn sets the direction: true means this click turns the feature off.
            if (editFragment.fileOn) {
                editFragment.fileOn = false
                editFragment.fileDefault = true
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatFile)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_file_false)

                // The strip is looked up again for each of these calls, and requireView() throws
                // if the fragment has no view.
                ViewUtils.gone(editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected))

                editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected).reload()

                editFragment.chatViewModel.delAllSelectedFile()

                editFragment.updateSpeechButton(true)

                editFragment.updateAddFileButton()
                editFragment.updateRecommendCard()
                // Unlike the code toggle, this path posts once, and only when the modelId is a
                // "file" feature model.
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "file")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                editFragment.enableFileFeature()
                editFragment.updateSpeechButton(false)
                editFragment.updateAddFileButton()
                editFragment.updateRecommendCard()
            }
            // Placed after both branches, so switchFeatures gets either false or whatever value
            // enableFileFeature left in fileOn.
            editFragment.switchFeatures(
                "file",
                editFragment.fileOn
            )
            editFragment.updateFileSelectedState()
            editFragment.updateInputHint()
        }
    }
}
