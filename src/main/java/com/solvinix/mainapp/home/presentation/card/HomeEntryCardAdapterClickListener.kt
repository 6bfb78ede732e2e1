/*
 * Click handler for one entry. When invoked as a (View) -> Unit, it sends the EntryData it was
 * built with to onEntryClick on the adapter's listener, and does nothing if that listener is null.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.solvinix.mainapp.data.model.EntryData

internal class HomeEntryCardAdapterClickListener(
    entryData: EntryData,
    homeEntryCardAdapter: HomeEntryCardAdapter,
    position: Int
) :
    Function1<View, Unit> {
    private val entry: EntryData = entryData
    private val adapter: HomeEntryCardAdapter
    private val position: Int
    override fun invoke(it: View): Unit {
        adapter.listener?.onEntryClick(entry)
    }

    init {
        adapter = homeEntryCardAdapter
        this.position = position
    }
}
