/*
 * Routes a click, ignoring the clicked view, to the result fragment's own back handling.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View

// 点击后交给页面执行返回
internal class ResultClickListener(
    private val fragment: ArticleResultFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onBackPressed()
    }
}
