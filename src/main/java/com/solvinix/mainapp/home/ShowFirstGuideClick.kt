/*
 * Handles a tap on the first-use guide. It hides both the home first-guide container and the
 * guide-history container, then lets the activity show the assemble dialog if needed.
 */
package com.solvinix.mainapp.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.hide
import com.solvinix.mainapp.main.R

internal class ShowFirstGuideClick(private val activity: HomeActivity): (View) -> Unit {
    override fun invoke(v: View) {
        activity.findViewById<ConstraintLayout>(R.id.containerHomeFirstGuide).hide()
        activity.findViewById<ConstraintLayout>(R.id.containerGuideHistory).hide()
        // This runs after both overlays are hidden, so any assemble dialog appears without the
        // guide behind it.
        activity.showHomeAssembleIfNeeded()
    }
}
