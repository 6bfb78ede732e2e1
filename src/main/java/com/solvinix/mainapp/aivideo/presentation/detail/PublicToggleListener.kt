/*
 * Sends the public toggle's new state for the fragment's video to its view model, with the result
 * discarded by OnPublicClickResult.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.app.base.AppContext
import com.solvinix.mainapp.widget.StateChangeListener

// StateChangeListener for public toggle
class PublicToggleListener internal constructor(private val fragment: AIVideoDetailFragment) : StateChangeListener {
    override fun onStateChanged(isOn: Boolean) {
        // A failed login check drops the change before the view model is called.
        if (!AppContext.userManager().checkLogin(true)) {
            return
        }
        AIVideoDetailFragment.getViewModelOf(fragment).updatePublic(fragment.fromData.video_id, isOn, OnPublicClickResult)
    }
}
