/*
 * Queue-full confirm: switches fast draw on in the view and in stable storage, then resubmits the
 * draw.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.AppContext
import com.solvinix.mainapp.main.R

internal class QueueFullSwitchAction(
    private val outer: QueueFullSimpleConfigurator
) : () -> Unit {

    override fun invoke() {
        // requireView throws when the fragment has no view, so this must run only while the
        // fragment's view exists.
        val view = outer.outer.requireView().findViewById<Switch>(R.id.switcherDrawFast)
        val switchRef = view
        switchRef.isChecked = true
        val key = "fast_draw"
        val env = AppContext.Companion.env()
        val storage = env.stableStorage()
        storage.putBoolean(key, true)
        outer.outer.submitDraw()
    }
}
