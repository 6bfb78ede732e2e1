/*
 * Resets the result page after a generation stream finishes. The create button reads regenerate
 * again, both stream flags are cleared, the loading hint is hidden and the word count is shown.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

// 生成结束后恢复按钮文案、隐藏加载提示并刷新字数
internal class RegenerateRunnable(
    private val fragment: ArticleResultFragment
) : Runnable {
    override fun run() {
        val tvCreate = fragment.requireView().findViewById<TextView>(R.id.tvCreate)
        tvCreate.text = "重新生成"
        fragment.streamActive = false
        fragment.streamStarted = false
        val tvLoading = fragment.requireView().findViewById<TextView>(R.id.tvLoading)
        ViewUtils.hide(tvLoading)
        val tvWordsCount = fragment.requireView().findViewById<TextView>(R.id.tvWordsCount)
        ViewUtils.show(tvWordsCount)
        // The count is the character length of articleContent, so a 1,200-character article shows
        // "1200 字".
        fragment.requireView().findViewById<TextView>(R.id.tvWordsCount).text = fragment.articleContent.length.toString() + " 字"
    }
}
