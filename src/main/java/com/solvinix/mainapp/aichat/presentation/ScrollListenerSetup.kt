/*
 * A suspending extension that waits 500 ms, then attaches a listener to the chat list. Each time
 * scrolling settles, the listener updates the scroll-to-bottom button.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay

internal suspend fun AIChatFragment.addScrollListenerAfterDelay() {
    // After the delay, requireView throws if the fragment's view no longer exists.
    delay(500)
    requireView().findViewById<RecyclerView>(R.id.rvChat).addOnScrollListener(object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The scroll-to-bottom button is shown only while the list can still scroll down
                view?.findViewById<ImageView>(R.id.ivScrollBottom)?.let {
                    // canScrollVertically(1) checks whether the list can scroll downward.
                    ViewUtils.setVisible(it, requireView().findViewById<RecyclerView>(R.id.rvChat).canScrollVertically(1))
                }
            }
        }
    })
}
