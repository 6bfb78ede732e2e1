/*
 * Click handler that toggles an article's selected flag and marks all as selected when the
 * selected count equals the list size. It then reports the item to the listener with the flag true
 * and redraws that row.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import com.solvinix.mainapp.home.presentation.creator.data.ArticleData

internal class ArticleSelectToggleClick(
    private val adapter: ArticleAdapter,
    private val item: ArticleData,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        item.selected = !item.selected
        adapter.updateSelectAll(adapter.getSelectedItems().size == adapter.getDataList().size)
        adapter.listener?.onSelectChange(item, position, true)
        adapter.notifyItemChanged(position)
    }
}
