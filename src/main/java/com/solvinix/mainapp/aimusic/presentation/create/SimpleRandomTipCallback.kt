/*
 * Puts the first tip's content into the simple input field and posts the guide-tip hide runnable
 * 200 ms later on its progress view. The hide is skipped if that view is absent, and data.list
 * must hold at least one entry.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.EditText
import android.widget.FrameLayout
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.main.R

internal class SimpleRandomTipCallback(
    val fragment: AIMusicCreateBaseFragment
) : (PromptTipData) -> Unit {
    override fun invoke(data: PromptTipData) {
        fragment.requireView().findViewById<FrameLayout>(R.id.progressBarGuideTip)?.postDelayed(
            HideGuideTipRunnable(this), 200
        )
        fragment.requireView().findViewById<EditText>(R.id.etSimpleInput)
            .setText(data.list[0].content)
    }
}
