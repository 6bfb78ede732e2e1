/*
 * A click handler that jumps the fragment's list back to its first item and hides the back-to-top
 * view.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils

class ScrollToLastPositionListener(private val fragment: AIMusicBaseListFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        (fragment.recyclerView?.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(0, 0)
        fragment.backToTopView?.let { ViewUtils.gone(it) }
    }

}
