/*
 * Click handler that passes its AIDrawHistory to the adapter's current click listener and ignores
 * the click when none is set.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.View
import com.solvinix.mainapp.aidraw.data.AIDrawHistory

class AIDrawHistoryImageClickListener(private val adapter: AIDrawHistoryAdapter,private val item: AIDrawHistory):
    (View) -> Unit {
    override fun invoke(view: View) {
        adapter.getClickListener()?.onItemClick(item)
    }
}
