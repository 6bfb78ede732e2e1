package com.android.base.app.fragment.animator

import androidx.annotation.AnimRes

/** The four animations of a fragment transaction: shown, leaving, shown again on pop, popped. */
open class FragmentAnimator(
    @AnimRes val enter: Int = 0,
    @AnimRes val exit: Int = 0,
    @AnimRes val popEnter: Int = 0,
    @AnimRes val popExit: Int = 0
)
