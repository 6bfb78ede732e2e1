/*
 * Handles adapter selection callbacks for the article list. A selected item only relabels the
 * select-all button from the adapter's current state; an unselected callback opens that item's
 * detail page instead.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import com.solvinix.mainapp.home.presentation.creator.data.ArticleData
import com.solvinix.mainapp.main.R

// 编辑模式下同步全选文案，否则打开文章详情
class ArticleSelectionListener(
    private val fragment: ArticleListFragment
) : ArticleAdapter.OnSelectChangeListener {
    override fun onSelectChange(item: ArticleData, position: Int, isSelect: Boolean) {
        if (isSelect) {
            fragment.adapter.isAllSelected()
            val tvAll = fragment.requireView().findViewById<TextView>(R.id.tvAll)
            tvAll.setText(if (fragment.adapter.isAllSelected()) "取消全选" else "全选")
            return
        }
        fragment.serviceHelper.openArticleDetail(item)
    }
}
