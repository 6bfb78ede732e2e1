/*
 * Creates one TopViewPagerPromptFragment per top-level category. Each fragment gets that
 * category's sub-categories as a parcelable list under the key PromptViewPagerData.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.base.utils.common.toArrayList
import com.solvinix.mainapp.aidraw.data.DrawCategoryData

/**
 *  viewPager2 的适配器
 */
class TopPromptPagerAdapter(
    fragment: Fragment,
    private val tabData: List<DrawCategoryData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return this.tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        // A null sub_categorys becomes an empty list, so the page still receives an argument
        // bundle, only with no entries.
        val promptViewPager = tabData[position].sub_categorys ?: emptyList()
        val arrayList = promptViewPager.toArrayList()
        val bundle = Bundle().apply { putParcelableArrayList("PromptViewPagerData", arrayList) }
        return TopViewPagerPromptFragment().apply {
            arguments = bundle
        }
    }
}
