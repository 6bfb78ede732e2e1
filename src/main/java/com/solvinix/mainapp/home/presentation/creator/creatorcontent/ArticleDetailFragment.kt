/*
 * Shows one article from a cached property: its title, a title-and-tags line, a character count
 * with creation time, and the body. A navigation bar pops the back stack, and a button copies the
 * body to the clipboard. All views are filled once, in setView.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.click
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.home.presentation.creator.data.ArticleData
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import java.util.Date

class ArticleDetailFragment : BaseFragment() {

    /**
     * This is read through CacheBackedProperty under the key "article_data". When it is null,
     * setView leaves every text view unset.
     */
    private var articleData: ArticleData? by CacheBackedProperty("article_data")

    override fun getLayoutId(): Any = R.layout.framgent_article_detail

    override fun isBackEnabled(): Boolean {
        return super.isBackEnabled()
    }

    /**
     * Pops the activity-level back stack and returns true, so the press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun setView(view: View, savedInstanceState: Bundle?) {
        super.setView(view, savedInstanceState)

        requireView().findViewById<AppNavigationBar>(R.id.articleDetail).apply {
            needBack = true
            setBackClickListener { onBackPressed() }
            setTopPadding(0)
            update()
        }
        articleData?.let { data ->
            val title = requireView().findViewById<TextView>(R.id.tvArticleTitle)
            title.text = data.title

            // Counts UTF-16 characters of the body, including spaces and punctuation, so "你好, AI"
            // gives 6.
            val wordCount = data.content.length
            //初始化数据
            val prompt = requireView().findViewById<TextView>(R.id.tvArticlePrompt)
            prompt.text = "${data.title}" + ":" + data.tags
            val txtTime = TimeFormatUtils.formatDate(Date(data.ct), "yyyy-MM-dd HH:mm:ss")
            val info = requireView().findViewById<TextView>(R.id.tvInfo)
            info.text = "$wordCount" + "字 " + " $txtTime"

            val content = requireView().findViewById<TextView>(R.id.tvArticleContent)
            content.text = data.content
        }

        // articleData is read at click time rather than captured, so a null article or null body
        // copies nothing.
        requireView().findViewById<TextView>(R.id.tvCopyContent).click {
            articleData?.content?.let { content ->
                Util.copyToClipboard(requireContext(), content)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
