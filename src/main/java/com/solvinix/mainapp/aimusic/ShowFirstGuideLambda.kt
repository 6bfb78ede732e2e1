/*
 * Handles a tap on the first-use guide by setting the music navigation bar to mode 0 and hiding
 * the guide container, both looked up by id on the activity.
 */
package com.solvinix.mainapp.aimusic

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.base.widget.AppNavigationBar
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

internal class ShowFirstGuideLambda(private val activity: AIMusicActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.findViewById<AppNavigationBar>(R.id.NbDrawMusic).setMode(0)
        val firstGuideContainer: ConstraintLayout = activity.findViewById(R.id.containerGuideMusicFirst)
        ViewUtils.hide(firstGuideContainer)
    }
}
