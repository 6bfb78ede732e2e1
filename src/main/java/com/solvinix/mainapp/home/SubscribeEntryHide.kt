/*
 * Hides the subscribe entry container on tap. The ?. call skips hiding when findViewById returns
 * null for that id.
 */
package com.solvinix.mainapp.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.hide
import com.solvinix.mainapp.main.R

internal class SubscribeEntryHide(private val activity: HomeActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.findViewById<ConstraintLayout>(R.id.containerSubscribeEntry)
            ?.hide()
    }
}
