/*
 * Fills the fragment's tip list and uses the first tip's content as the hint.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aidraw.data.PromptTipData

internal class LoadGuideHintTipHandler(
    private val fragment: AIMusicCreateBaseFragment
) : (PromptTipData) -> Unit {

    override fun invoke(data: PromptTipData) {
        // The guard keeps list[0] from throwing on an empty list.
        if (data.list.isEmpty()) {
            return
        }

        fragment.setTipList(data.list)
        fragment.setSimpleHint(data.list[0].content)
    }
}
