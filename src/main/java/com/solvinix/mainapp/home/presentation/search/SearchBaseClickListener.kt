/*
 * Sends every click on its view to `SearchBaseFragment.handleClick` with the fragment it holds.
 */
package com.solvinix.mainapp.home.presentation.search

import android.view.View

internal class SearchBaseClickListener(
    private val fragment: SearchBaseFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchBaseFragment.handleClick(fragment)
    }

}
