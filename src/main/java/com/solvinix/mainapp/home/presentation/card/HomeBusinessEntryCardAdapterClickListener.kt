/*
 * Click handler for one business entry. It keeps the BusinessEntryData it was built with, and when
 * invoked as a (View) -> Unit it hands that data to onBusinessEntryClick on the adapter's
 * listener.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.data.model.BusinessEntryData

internal class HomeBusinessEntryCardAdapterClickListener(
    businessEntryData: BusinessEntryData,
    containerViewHolder: ContainerViewHolder,
    homeBusinessEntryCardAdapter: HomeBusinessEntryCardAdapter,
    position: Int
) :
    Function1<View, Unit> {
    /**
     * This is captured at construction, so a click reports the entry bound when the handler was
     * created. Nothing is done if the adapter's listener is null.
     */
    private val data: BusinessEntryData = businessEntryData
    private val runHolder: ContainerViewHolder
    private val adapter: HomeBusinessEntryCardAdapter
    private val position: Int
    override fun invoke(it: View): Unit {
        adapter.listener?.onBusinessEntryClick(data)
    }

    init {
        runHolder = containerViewHolder
        adapter = homeBusinessEntryCardAdapter
        this.position = position
    }
}
