/*
 * Observes a value that must be a Boolean and shows or hides the behavior mask to match, also
 * switching the container background between black30alpha and white.
 */
package com.solvinix.mainapp.aidraw

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.setVisible
import com.solvinix.mainapp.main.R

class BehaviorMaskObserver<T>(private val activity: AIDrawActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A non-Boolean value fails here with a cast exception; missing views are skipped by the
        // safe calls below.
        val isShow = t as Boolean
        activity.findViewById<View>(R.id.bgBehaviorMask)?.setVisible(isShow)
        activity.findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(if (isShow) R.color.black30alpha else R.color.white)
    }
}
