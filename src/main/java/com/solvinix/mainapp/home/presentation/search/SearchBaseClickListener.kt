/*
 * The search bar's back: closes the search screen (SearchBaseFragment.end).
 */
package com.solvinix.mainapp.home.presentation.search

import android.view.View

internal class SearchBaseClickListener(
    private val fragment: SearchBaseFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.end()
    }

}
