/*
 * Click handler forwarding this item's DrawMessage to the adapter listener's onSpeedClick; without
 * a listener, nothing happens.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.solvinix.mainapp.aidraw.data.DrawMessage

class SpeedClickAction(
    private val adapter: AIDrawAdapter,
    private val itemMsg: DrawMessage
) : (View) -> Unit {

    override fun invoke(it: View) {
        adapter.mClickListener?.onSpeedClick(itemMsg)
    }
}
