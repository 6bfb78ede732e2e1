/*
 * Turns a long press on a favorite works row into an onItemLongClick call on the adapter's
 * listener, passing the position and works given at construction.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import kotlin.jvm.internal.Ref

/**
 * AI绘画历史记录收藏Item长按事件
 */
internal class AIDrawFavoriteLongClickListener(holder: ContainerViewHolder,
                                      private val adapter: AIDrawFavoriteAdapter,
                                      private val works: AIDrawWorks,
                                      pos: Int,
                                      val position: Int
): View.OnLongClickListener {
    /**
     * Returning true consumes the long press even when the adapter has no listener, so the view
     * does not also perform a normal click.
     */
    override fun onLongClick(v: View): Boolean {
        adapter.getListener()?.onItemLongClick(position, works)
        return true
    }
}
