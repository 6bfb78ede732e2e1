/*
 * A hot-search button puts its name in the search field with the cursor at the end, then searches
 * it. If the fragment has no view, the field update is skipped but the search still runs.
 */
package com.solvinix.mainapp.home.presentation.search

import android.view.View
import android.widget.EditText
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.home.presentation.card.ButtonClickListener
import com.solvinix.mainapp.main.R

class SearchHotItemListener(
    private val fragment: SearchFragment
) : ButtonClickListener {

    override fun onButtonClick(data: ButtonData, view: View) {
        fragment.view?.findViewById<EditText>(R.id.etSearch)?.run {
            setText(data.button_name)
            setSelection(data.button_name.length)
        }
        fragment.doSearch(data.button_name)
    }
}
