/*
 * Hides the selected-prompts sheet on any emitted value, whatever its content. A null behavior
 * makes this a no-op.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class AIDrawSheetHideObserver<T> internal constructor(
    private val fragment: AIDrawBaseFragment
) : Observer<T?> {

    override fun onChanged(it: T?) {
        fragment.promptSelectedBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
