package com.solvinix.mainapp.aivideo.presentation

import com.solvinix.mainapp.aivideo.AIVideoActivity

/**
 * Action 0 refreshes the create button, and action 1 clears the model-change flag on
 * AIVideoActivity. Any other action throws. The owner must be the model-change fragment.
 */
class FragmentActionRunnable(val action: Int, val owner: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (owner as AIVideoModelChangeFragment).updateCreateLingliButton()
            }

            1 -> {
                val fragment = owner as AIVideoModelChangeFragment
                val activity = fragment.activity
                if (fragment.activity != null && activity is AIVideoActivity) {
                    activity.modelChangeShowing = false
                }
            }

            else -> throw NullPointerException()
        }
    }

}
