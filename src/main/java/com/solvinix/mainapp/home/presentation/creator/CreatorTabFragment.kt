/*
 * Gives the inherited creator tab host the activity-scoped MainViewModel, the tagViewPager from
 * its layout, a page name of "applyPage" and tab index 1.
 */
package com.solvinix.mainapp.home.presentation.creator

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_creator_tab.*

@AndroidEntryPoint
class CreatorTabFragment : Hilt_CreatorTabFragment() {
    // Scoped to the activity, so this tab shares the same instance with sibling fragments.
    private val mainViewModel: MainViewModel
            by activityViewModels()

    override val pageViewModel: MainViewModel
        get() = mainViewModel

    override val viewPager: ViewPager
        get() = tagViewPager

    override fun getPageName(): String = "applyPage"

    override val defaultTabIndex: Int
        get() = 1

    override fun createPage(tag: String, title: String): Fragment = CreatorFragment.newInstance(tag, title)

    override fun getLayoutId(): Any {
        return R.layout.fragment_creator_tab
    }

}
