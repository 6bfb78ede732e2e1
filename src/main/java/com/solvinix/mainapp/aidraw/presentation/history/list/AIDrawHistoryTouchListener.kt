/*
 * Every touch on the image strip is handed to the row's containerContent view, and the strip
 * reports whatever that view returns. The container's click and long-click handling therefore runs
 * for presses on images as well.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.AIDrawHistory
import com.solvinix.mainapp.main.R

/**
 * Forwards touches on the image list to the item's content container.
 */
internal class AIDrawHistoryTouchListener(private val holder: ContainerViewHolder, adapter: AIDrawHistoryAdapter, history: AIDrawHistory, position: Int): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The !! throws if the row layout has no containerContent view.
        return holder.findViewById2<ConstraintLayout>(R.id.containerContent)!!.onTouchEvent(event)
    }
}
