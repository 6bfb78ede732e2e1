package com.solvinix.mainapp.home.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.base.app.fragment.BaseFragment
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.TagList
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.assistant.AssistantTagFragment
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.tablayout.SlidingTabLayout

/**
 * A row of tag tabs (tabItems) over a pager (viewPager), one page per card tag of
 * aimoss/card/tags, loaded through [pageViewModel]. The tab at [defaultTabIndex] is selected
 * first. A page that finds its tag empty posts the tab's title on AppEventBus.postRemoveTab and
 * its tab goes away; on the assistants' side, the user's first own assistant brings the 我的 (custom)
 * tab back at its place. Subclasses build the page of a tag ([createPage]).
 */
abstract class BaseTagFragment : BaseFragment() {

    abstract val pageViewModel: MainViewModel

    abstract val viewPager: ViewPager

    abstract val defaultTabIndex: Int

    /** The page that lists the cards of [tag]; [title] is the tab's name. */
    protected abstract fun createPage(tag: String, title: String): Fragment

    private var served = emptyList<TagList.Tag>()
    private val titles = mutableListOf<String>()
    private val tags = mutableListOf<String>()
    private var selectedTag = ""

    fun getTagList(): List<String> = tags

    fun getSelectedTag(): String = selectedTag

    /** Inserts a tab at [index] (kept within the tabs); a tag already shown is not added again. */
    fun addTab(title: String, tag: String, index: Int) {
        if (tag in tags) return
        val at = index.coerceIn(0, tags.size)
        titles.add(at, title)
        tags.add(at, tag)
        viewPager.adapter?.notifyDataSetChanged()
    }

    private fun removeTab(title: String) {
        val index = titles.indexOf(title)
        if (index < 0) return
        titles.removeAt(index)
        tags.removeAt(index)
        viewPager.adapter?.notifyDataSetChanged()
        tabItems().notifyDataSetChanged()
    }

    private fun tabItems(): SlidingTabLayout = requireView().findViewById(R.id.tabItems)

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        viewPager.adapter = TagPagerAdapter()
        tabItems().setViewPager(viewPager)
        tabItems().setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectedTag = tags.getOrElse(position) { "" }
            }
        })
        AppEventBus.get<String>("receive_remove_tab").observe(viewLifecycleOwner) { removeTab(it) }
        // Only the assistants' side lists own assistants (the creation side's 我的 page stays
        // empty and removes itself again); the tab goes back after the served tabs still shown.
        if (this is AssistantTagFragment) AppEventBus.addAssistantEvent().observe(viewLifecycleOwner) {
            served.forEachIndexed { i, own ->
                if (Util.isCustomType(own.tag)) addTab(own.name, own.tag, served.take(i).count { it.tag in tags })
            }
            tabItems().notifyDataSetChanged()
        }
        pageViewModel.getTagList { list ->
            if (view != this.view) return@getTagList
            served = list.items.orEmpty()
            list.items.orEmpty().forEach { addTab(it.name, it.tag, tags.size) }
            tabItems().notifyDataSetChanged()
            if (tags.isNotEmpty()) {
                tabItems().setCurrentTab(defaultTabIndex.coerceIn(0, tags.size - 1))
                selectedTag = tags[tabItems().currentTab]
            }
        }
    }

    private inner class TagPagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tags.size

        override fun getItem(position: Int): Fragment = createPage(tags[position], titles[position])

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        // Pages follow the tags, so a removed or inserted tab rebuilds the pages after it.
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }
}
