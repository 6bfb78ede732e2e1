/*
 * Click handler that reports an article and its position to the adapter's listener with the flag
 * false, and does nothing when no listener is set.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import com.solvinix.mainapp.home.presentation.creator.data.ArticleData

internal class ArticleOpenClick(
    private val adapter: ArticleAdapter,
    private val item: ArticleData,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener?.onSelectChange(item, position, false)
    }
}
