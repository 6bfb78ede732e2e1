/*
 * Click handler for one assistant item. It keeps the CardData and adapter it was built with, and
 * when invoked as a (View) -> Unit it passes that CardData to onCardSelected on the adapter's
 * listener.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.data.model.CardData

internal class HomeAssistantCardAdapterClickListener(
    cardData: CardData,
    containerViewHolder: ContainerViewHolder,
    homeAssistantCardAdapter: HomeAssistantCardAdapter,
    position: Int
) :
    Function1<View, Unit> {
    private val data: CardData = cardData
    private val runHolder: ContainerViewHolder
    private val adapter: HomeAssistantCardAdapter
    private val position: Int
    override fun invoke(it: View): Unit {
        // The listener is read on each click, so a null listener makes the click do nothing.
        adapter.listener?.onCardSelected(data)
    }

    init {
        runHolder = containerViewHolder
        adapter = homeAssistantCardAdapter
        this.position = position
    }
}
