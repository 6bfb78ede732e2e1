package com.android.base.app.fragment.tools

import com.android.base.app.fragment.animator.DefaultHorizontalAnimator
import com.android.base.app.fragment.animator.FragmentAnimator
import com.app.base.R

/** App-wide defaults of fragment transactions: the container pages go into and their animations. */
object FragmentConfig {

    private var defaultAnimator: FragmentAnimator = DefaultHorizontalAnimator()

    @JvmStatic
    fun setDefaultFragmentAnimator(animator: FragmentAnimator) {
        defaultAnimator = animator
    }

    @JvmStatic
    fun defaultFragmentAnimator(): FragmentAnimator = defaultAnimator

    /** The view id of the container that the screens' layouts give their pages. */
    @JvmStatic
    fun defaultContainerId(): Int = R.id.common_container_id
}
