/*
 * Forwards every swipe-to-refresh gesture straight to NewHomeMJDrawFragment.refreshData and holds
 * no state.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class MJDrawRefreshListener(
    private val fragment: NewHomeMJDrawFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.refreshData()
    }

}
