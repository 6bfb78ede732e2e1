/*
 * Click handler that asks the adapter's click listener, if any, to refresh.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View

class BindClickAction(
    private val adapter: AIDrawAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        adapter.mClickListener?.onRefresh()
    }
}
