package com.app.base.router

import android.content.Intent
import androidx.fragment.app.FragmentManager

/** Hands an activity's results on to its fragments. */
object RouterManager {

    /** Gives the result to every added fragment of [fragmentManager] and, in turn, to their child fragments. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun dispatchActivityResult(fragmentManager: FragmentManager, requestCode: Int, resultCode: Int, data: Intent?) {
        for (fragment in fragmentManager.fragments) {
            if (!fragment.isAdded) continue
            fragment.onActivityResult(requestCode, resultCode, data)
            dispatchActivityResult(fragment.childFragmentManager, requestCode, resultCode, data)
        }
    }
}
