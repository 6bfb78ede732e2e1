/*
 * Click handler that passes its item data to the owning adapter's listener through onAiEntryClick,
 * and does nothing when no listener is set.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.data.HomeAIEntryItemData

internal class HomeAIChatEntryClickLambda(
    val data: HomeAIEntryItemData,
    val thisRun: ContainerViewHolder,
    val owner: HomeAIChatEntryCardAdapter,
    val position: Int
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        owner.listener?.onAiEntryClick(data)
    }
}
