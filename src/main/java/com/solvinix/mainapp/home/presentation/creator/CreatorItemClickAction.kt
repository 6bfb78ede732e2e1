/*
 * Click handler tied to one adapter position and its card; on click it fetches the adapter's
 * listener and passes both values to it.
 */
package com.solvinix.mainapp.home.presentation.creator

import android.view.View
import com.solvinix.mainapp.data.model.CardData

internal class CreatorItemClickAction(
    private val adapter: CreatorItemAdapter,
    private val position: Int,
    private val item: CardData
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.onItemClickListener.onItemClick(position, item)
    }
}
