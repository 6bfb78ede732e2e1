package com.app.base.app

import com.android.base.app.fragment.animator.FragmentAnimator

/** The page animation for systems before Android 10: pages fade in and out. */
class CompatFragmentAnimator : FragmentAnimator(
    android.R.anim.fade_in,
    android.R.anim.fade_out,
    android.R.anim.fade_in,
    android.R.anim.fade_out
)
