/*
 * LiveData observer that restyles the chat screen from a Boolean. True shows the mask view and a
 * translucent black background. False hides the mask and uses white.
 */
package com.solvinix.mainapp.aichat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class AIChatBackgroundObserver<T>(private val activity: AIChatActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // T is only nominal; any value that is not a Boolean fails this cast.
        val isColorArr = t as Boolean
        val bgBehaviorMask = activity.findViewById<View>(R.id.bgBehaviorMask)
        // Null-checked, so layouts without the mask still get the background change.
        bgBehaviorMask?.let { ViewUtils.visibleOrGone(it, isColorArr) }

        activity.findViewById<ConstraintLayout>(R.id.common_container_id)
            ?.setBackgroundResource(if (isColorArr) R.color.black30alpha else R.color.white)
    }
}
