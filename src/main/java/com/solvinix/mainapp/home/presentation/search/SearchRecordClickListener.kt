/*
 * Handles the history card's buttons and its dismissal, using the fragment's mode to choose the
 * storage key.
 */
package com.solvinix.mainapp.home.presentation.search

import android.view.View
import android.widget.EditText
import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.home.presentation.card.ButtonActionListener
import com.solvinix.mainapp.home.presentation.card.SearchRecordCard
import com.solvinix.mainapp.main.R

class SearchRecordClickListener(
    private val fragment: SearchFragment
) : ButtonActionListener {

    override fun onButtonClick(data: ButtonData, view: View) {
        // The button is checked before anything else runs.
        Preconditions.checkButton(data, view)
        // The field shows the name with the cursor at the end, and the card is updated before the
        // search starts.
        fragment.view?.findViewById<EditText>(R.id.etSearch)?.run {
            setText(data.button_name)
            setSelection(data.button_name.length)
        }

        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).updateButtonData(data)
        fragment.doSearch(data.button_name)
    }

    override fun onDismiss() {
        // Stores null under the current mode's key and hides the card. When the read gives null,
        // later reads in `afterSetup` and `onSearchStarted` fall back to an empty SearchBtnData.
        AppContext.storageManager().stableStorage().putEntity(if (fragment.model == 1) "search_record_create" else "search_record_assistant", null)
        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).hideCard()
    }
}
