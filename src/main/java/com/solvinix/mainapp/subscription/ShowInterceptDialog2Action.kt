/*
 * Runs only while the fragment has an activity and no intercept is showing, then launches a
 * coroutine that shows the third intercept dialog after 300 ms.
 */
package com.solvinix.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Anonymous Function0:
 * `{ if (activity!=null && !isInterceptShown()) { lifecycleScope.launch { delay(300); showInterceptDialog3() } } }`.
 *
 * Extracted from showInterceptDialog2.
 */
internal class ShowInterceptDialog2Action(
    private val fragment: PayBaseFragment,
) : () -> Unit {
    override fun invoke() {
        // Both conditions are checked once, when invoke runs, and not again after the delay.
        if (fragment.activity != null && !fragment.isInterceptShown()) {
            fragment.lifecycleScope.launch {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if that
                // lifecycle is destroyed during the wait.
                delay(300)
                fragment.showInterceptDialog3()
            }
        }
    }
}
