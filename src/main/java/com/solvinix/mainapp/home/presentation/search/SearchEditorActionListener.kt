/*
 * Runs a search when the keyboard's search action fires and ignores every other action. An empty
 * field is first filled with its hint, so the hint acts as the default query.
 */
package com.solvinix.mainapp.home.presentation.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.solvinix.mainapp.main.R

internal class SearchEditorActionListener(
    private val baseFragment: SearchBaseFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // For example, an empty field with the hint "cats" becomes "cats", and then
            // `doSearch("cats")` runs.
            if (baseFragment.requireView().findViewById<EditText>(R.id.etSearch).text.length == 0) {
                baseFragment.requireView().findViewById<EditText>(R.id.etSearch).setText(
                    baseFragment.requireView().findViewById<EditText>(R.id.etSearch).hint.toString()
                )
            }
            val searchContent = baseFragment.requireView().findViewById<EditText>(R.id.etSearch)
                .text.toString()

            baseFragment.doSearch(searchContent)
        }
        // Returns false even after searching, so the action is never reported as consumed.
        return false
    }
}
