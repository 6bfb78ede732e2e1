/*
 * Click handler that builds an ArrowTipPopup from the clicked view's context. It shows the popup
 * anchored at the ivAIDrawPublicTip image found in this item's view holder, passing false as the
 * second showAt argument.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import android.widget.ImageView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ArrowTipPopup

class PublicTipClickAction(
    private val viewHolder: ContainerViewHolder,
    private val adapter: AIDrawAdapter,
    private val position: Int,
    private val itemMsg: DrawMessage
) : (View) -> Unit {

    override fun invoke(it: View) {
        ArrowTipPopup(it.context).apply {
            val tipView = viewHolder.findViewById<ImageView>(R.id.ivAIDrawPublicTip)
            showAt(tipView, false)
        }
    }
}
