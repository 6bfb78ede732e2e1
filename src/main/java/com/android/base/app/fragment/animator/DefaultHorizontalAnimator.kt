package com.android.base.app.fragment.animator

import com.app.base.R

/** New pages slide in from the end, and slide back out on pop. */
class DefaultHorizontalAnimator : FragmentAnimator(
    R.anim.h_fragment_new_enter,
    R.anim.h_fragment_old_exit,
    R.anim.h_fragment_old_enter,
    R.anim.h_fragment_new_exit
)
