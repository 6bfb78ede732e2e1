/*
 * Handles a click on a skill item by forwarding the item and the holder's cover ImageView to the
 * adapter's click listener; nothing happens when no listener is set.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import android.view.View
import android.widget.ImageView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.learning.data.SkillItemData
import com.solvinix.mainapp.main.R

internal class CoverClickListener(
    private val holder: ContainerViewHolder,
    private val item: SkillItemData,
    private val adapter: SkillListAdapter,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onClickListener?.let {
            val ivSkillListCoverImg =
                holder.findViewById2<ImageView>(R.id.ivSkillListCoverImg)!!
            it.onSkillClick(item, ivSkillListCoverImg)
        }
    }
}
