/*
 * Click handler that toggles the selected-prompts bottom sheet, but only while at least one prompt
 * is selected. A visible sheet, whether expanded or collapsed, is hidden; any other state, such as
 * hidden, becomes collapsed.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SetPromptCollapse(val fragment: AIDrawBaseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // 有已选内容时，展开或折叠状态下隐藏 BottomSheet，否则折叠显示
        if (fragment.selectedCount != 0) {
            // A null behavior makes the click do nothing.
            fragment.promptSelectedBehavior?.let {
                val state = it.state
                it.state = if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED)
                    BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
