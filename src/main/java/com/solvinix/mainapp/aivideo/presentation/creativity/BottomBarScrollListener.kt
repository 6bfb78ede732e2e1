/*
 * Shows the bottom button container only while the list is idle and hides it while the list is
 * dragged or settling.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R

class BottomBarScrollListener(private val fragment: AIVideoCreativityHomeFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Looks up the container on every state change. When the fragment has no view, nothing
            // happens.
            fragment.view?.findViewById<FrameLayout>(R.id.containerAIViewCreativityBottom)
                ?.let {
                    it.visible()
                }
        } else {
            fragment.view?.findViewById<FrameLayout>(R.id.containerAIViewCreativityBottom)
                ?.let {
                    it.gone()
                }
        }
    }
}
