/*
 * On confirm, turns fast mode on in both the switch and stored settings, then reruns the draw with
 * the captured arguments.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.app.Dialog
import android.widget.Switch
import com.app.base.AppContext
import com.solvinix.mainapp.main.R

internal class FastModelTaskConfirmHandler(
    private val outer: FastModelTaskConfigurer
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        val view = outer.fragment.requireView().findViewById<Switch>(R.id.switcherDrawFast)
        view.isChecked = true
        // Saves the choice under the fast_draw key so it lasts beyond the switch state.
        AppContext.storageManager().stableStorage()
            .putBoolean("fast_draw", true)
        outer.fragment.handleDraw(
            outer.data,
            outer.btnParentPos,
            outer.itemMsg,
            outer.inPaint
        )
    }
}
