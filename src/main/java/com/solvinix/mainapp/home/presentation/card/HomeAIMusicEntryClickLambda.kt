/*
 * Function object that an adapter can pass as an item click handler; invoking it forwards the
 * entry data captured at construction to the adapter's listener as a long-click event.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.data.HomeAIEntryItemData

/**
 * Item click handler bound in the music entry adapter's onBindViewHolder.
 */
internal class HomeAIMusicEntryClickLambda(
    private val data: HomeAIEntryItemData,
    private val containerHolder: ContainerViewHolder,
    private val adapter: HomeAIMusicEntryCardAdapter,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The listener is read at each call, not at construction; when it is null the tap does
        // nothing.
        adapter.listener?.onAiEntryLongClick(data)
    }
}
