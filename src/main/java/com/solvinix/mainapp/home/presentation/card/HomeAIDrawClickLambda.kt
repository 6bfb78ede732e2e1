/*
 * Click handler that forwards its item data to the owning draw adapter's listener through
 * onAiEntryTap; a null listener makes the click a no-op.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.data.HomeAIEntryItemData

internal class HomeAIDrawClickLambda(
    val data: HomeAIEntryItemData,
    val thisRun: ContainerViewHolder,
    val owner: HomeAIDrawCardAdapter,
    val position: Int
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        owner.listener?.onAiEntryTap(data)
    }
}
