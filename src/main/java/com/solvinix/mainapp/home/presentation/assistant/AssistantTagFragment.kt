/*
 * Assistant tab fragment that feeds BaseTagFragment its layout, the activity-scoped MainViewModel,
 * the page name "assistantPage", the ViewPager from the synthetic layout binding and a first tab
 * index of 0.
 */
package com.solvinix.mainapp.home.presentation.assistant

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fragment_assistant_tab.*

@AndroidEntryPoint
class AssistantTagFragment : Hilt_AssistantTagFragment() {
    // Scoped to the host activity, so other fragments of the same activity get this same instance.
    private val viewModel by activityViewModels<MainViewModel>()
    override fun getLayoutId(): Any = R.layout.fragment_assistant_tab

    override val pageViewModel: MainViewModel
        get() = viewModel

    override fun getPageName(): String = "assistantPage"

    override val viewPager: ViewPager
        get() = tagViewPager

    override val defaultTabIndex: Int
        get() = 0

    override fun createPage(tag: String, title: String): Fragment = AssistantFragment.newInstance(tag, title)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
