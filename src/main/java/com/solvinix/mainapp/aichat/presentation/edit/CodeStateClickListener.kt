/*
 * Click handler that toggles the code feature, using the codeOn flag held on
 * AIChatModelEditFragment. Turning it off resets the ivChatCode icon, sends the new state through
 * switchFeatures and, for a "code" feature model, posts the current model on ModelChangeBus.
 * Turning it on is left to enableCodeFeature, followed by switchFeatures. Both paths then refresh
 * the file-selection state and the input hint.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.main.R

/**
 * Click handler for the code toggle; it does nothing unless codeDefault is true.
 */
internal class CodeStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (editFragment.codeDefault) {
            // codeOn sets the direction: true means this click turns the feature off.
            if (editFragment.codeOn) {
                editFragment.codeOn = false
                editFragment.codeDefault = true
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatCode)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_code_false)
                // The post happens only when AndroidUiUtils.isFeatureModel reports the fragment's
                // modelId as a "code" feature model, and it carries
                // AndroidUiUtils.getCurrentModel().
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "code")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
                editFragment.switchFeatures(
                    "code",
                    editFragment.codeOn
                )
                if (
                    AndroidUiUtils.isFeatureModel(editFragment.modelId, "code")
                ) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                // enableCodeFeature decides the new state; switchFeatures then reads it from the
                // fragment.
                editFragment.enableCodeFeature()
                editFragment.switchFeatures(
                    "code",
                    editFragment.codeOn
                )
            }
            // Runs after either branch, so both refreshes see the codeOn value that switchFeatures
            // was just given.
            editFragment.updateFileSelectedState()
            editFragment.updateInputHint()
        }
    }
}
