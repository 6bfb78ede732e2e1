package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.main.R

/**
 * Click handler for the think toggle; it does nothing unless getThinkDefault is true.
 */
internal class ThinkStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AIChatModelEditFragment.getThinkDefault(editFragment)) {
            if (AIChatModelEditFragment.getThinkOn(editFragment)) {
                AIChatModelEditFragment.setThinkOn(editFragment, false)
                // Turning off keeps the default flag set, so the next click still passes the check
                // above.
                AIChatModelEditFragment.setThinkDefault(editFragment, true)
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatThink)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_think_false)
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "think")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
                // switchFeatures gets the flag read back after the change, not a constant.
                AIChatModelEditFragment.switchFeatures(
                    editFragment,
                    "think",
                    AIChatModelEditFragment.getThinkOn(editFragment)
                )
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "think")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                // applyThinkOff decides the new state; switchFeatures then reads it from the
                // fragment.
                AIChatModelEditFragment.applyThinkOff(editFragment)
                AIChatModelEditFragment.switchFeatures(
                    editFragment,
                    "think",
                    AIChatModelEditFragment.getThinkOn(editFragment)
                )
            }
            // Both branches end by refreshing feature state and the input hint.
            editFragment.updateFeatureState()
            AIChatModelEditFragment.refreshInputHint(editFragment)
        }
    }
}
