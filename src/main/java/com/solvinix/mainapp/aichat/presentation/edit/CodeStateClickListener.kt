package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.main.R

/**
 * Click handler for the code toggle; it does nothing unless getCodeDefault is true.
 */
internal class CodeStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AIChatModelEditFragment.getCodeDefault(editFragment)) {
            if (AIChatModelEditFragment.getCodeOn(editFragment)) {
                // Turning off keeps the default flag set, so the next click still passes the check
                // above.
                AIChatModelEditFragment.setCodeOn(editFragment, false)
                AIChatModelEditFragment.setCodeDefault(editFragment, true)
                (
                        editFragment.requireView().findViewById<View>(R.id.ivChatCode)
                                as ImageView
                        ).setImageResource(R.drawable.icon_chat_code_false)
                if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "code")) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
                // switchFeatures gets the flag read back after the change, not a constant.
                AIChatModelEditFragment.switchFeatures(
                    editFragment,
                    "code",
                    AIChatModelEditFragment.getCodeOn(editFragment)
                )
                if (
                    AndroidUiUtils.isFeatureModel(editFragment.modelId, "code")
                ) {
                    ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                }
            } else {
                // applyCodeOff decides the new state; switchFeatures then reads it from the
                // fragment.
                AIChatModelEditFragment.applyCodeOff(editFragment)
                AIChatModelEditFragment.switchFeatures(
                    editFragment,
                    "code",
                    AIChatModelEditFragment.getCodeOn(editFragment)
                )
            }
            // Both branches end by refreshing feature state and the input hint.
            editFragment.updateFeatureState()
            AIChatModelEditFragment.refreshInputHint(editFragment)
        }
    }
}
