/*
 * A LinearLayoutManager whose layout pass catches any Exception thrown by the standard layout and
 * only logs it, so the failure never reaches the caller.
 */
package com.android.base.adapter.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.log.Logger

class BaseLinearLayoutManager
@JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0)
    : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // A failed pass is logged with the exception's text and is neither rethrown nor
            // retried.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }
}
