/*
 * Click handler for one style button. On click it fetches the adapter's callback and passes its
 * ButtonData to onButtonClick. It does nothing when the callback is null.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.ButtonData

class AIMusicCreateStyleSingleCardAdapterClickListener(
    private val data: ButtonData,
    private val viewHolder: ContainerViewHolder,
    private val adapter: AIMusicCreateStyleSingleCardAdapter,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
            adapter.callback?.onButtonClick(data)
    }
}
