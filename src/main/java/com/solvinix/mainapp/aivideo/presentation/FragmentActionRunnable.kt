package com.solvinix.mainapp.aivideo.presentation

import com.solvinix.mainapp.aivideo.AIVideoActivity

/**
 * Action 0 refreshes the create button, and action 1 clears the model-change flag on
 * AIVideoActivity. Any other action throws. The owner must be a Callback.
 */
class FragmentActionRunnable(val action: Int, val owner: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val callback = owner as AIVideoModelChangeFragment.Callback
                callback.fragment.updateCreateLingliButton()
            }

            1 -> {
                val callback = owner as AIVideoModelChangeFragment.Callback
                val fragment = callback.fragment
                val activity = fragment.activity
                if (fragment.activity != null && activity is AIVideoActivity) {
                    activity.setModelChangeShowing(false)
                }
            }

            else -> throw NullPointerException()
        }
    }

}
