/*
 * Function object that an adapter can pass as an item click handler; invoking it forwards the card
 * data captured at construction to the adapter listener's click callback.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.data.model.CardData

/**
 * Item click handler bound in the apply card adapter's onBindViewHolder.
 */
internal class HomeApplyClickLambda(
    private val data: CardData,
    private val containerHolder: ContainerViewHolder,
    private val adapter: HomeApplyCardAdapter,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null listener at tap time makes the click do nothing.
        adapter.listener?.onCardClick(data)
    }
}
