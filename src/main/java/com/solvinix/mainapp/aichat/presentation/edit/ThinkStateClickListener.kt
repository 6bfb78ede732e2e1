/*
 * Click handler that toggles the think feature, using the thinkOn flag on AIChatModelEditFragment.
 * Turning it off resets the ivChatThink icon, sends false through switchFeatures and, for a
 * "think" feature model, posts the current model on ModelChangeBus. Turning it on is left to
 * enableThinkFeature, followed by switchFeatures. Both paths then refresh the file-selection state
 * and the input hint.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.main.R

/**
 * Click handler for the think toggle; it does nothing unless thinkDefault is true.
 */
internal class ThinkStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (editFragment.thinkDefault) {
            // thinkOn sets the direction: true means this click turns the feature off.
            if (editFragment.thinkOn) {
                editFragment.thinkOn = false
                editFragment.thinkDefault = true
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatThink)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_think_false)
                // The post happens only when AndroidUiUtils.isFeatureModel reports the fragment's
                // modelId as a "think" feature model, and it carries
                // AndroidUiUtils.getCurrentModel().
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "think")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
                editFragment.switchFeatures(
                    "think",
                    editFragment.thinkOn
                )
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "think")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                // enableThinkFeature decides the new state; switchFeatures then reads it from the
                // fragment.
                editFragment.enableThinkFeature()
                editFragment.switchFeatures(
                    "think",
                    editFragment.thinkOn
                )
            }
            // Runs after either branch, so both refreshes see the thinkOn value that
            // switchFeatures was just given.
            editFragment.updateFileSelectedState()
            editFragment.updateInputHint()
        }
    }
}
