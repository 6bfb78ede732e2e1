/*
 * Reacts to any new value, ignoring its content, and only ends the fragment's loading and refresh
 * indicators.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import androidx.lifecycle.Observer

// 数据返回后隐藏加载状态并结束刷新
class ArticleListObserver<T>(
    private val fragment: ArticleListFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.hideLoading()
        fragment.refreshCompleted()
    }
}
