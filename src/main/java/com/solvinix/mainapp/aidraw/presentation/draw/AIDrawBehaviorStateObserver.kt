/*
 * Keeps fragment.paramsBehavior in step with states posted on the bus.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

/**
 * BottomSheet behavior change listener.
 */

internal class AIDrawBehaviorStateObserver<T> internal constructor(
    private val fragment: AIDrawBaseFragment
) : Observer<T?> {

    override fun onChanged(it: T?) {
        val state = it as Int?

        if (fragment.paramsBehavior?.state != state) {
            // A null state returns here with no change. A different state is applied, and an
            // EXPANDED state equal to the current one is posted again.
            fragment.paramsBehavior?.state = state ?: return

        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            AIDrawEventBus.postBehaviorChange(state)
        }
    }
}
