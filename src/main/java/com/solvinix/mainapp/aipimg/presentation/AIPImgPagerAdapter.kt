/*
 * Gives ViewPager2 one AIPImgListFragment page per top-level tag. Each page learns its category
 * only through the arguments bundle.
 */
package com.solvinix.mainapp.aipimg.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aipimg.data.AIPImgTagData

/**
 * AI图片分类ViewPager适配器
 */
class AIPImgPagerAdapter(
    fragment: Fragment,
    private val topLevelTabs: List<AIPImgTagData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = topLevelTabs.size

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, so this index stays in range of
        // topLevelTabs.
        val categoryKey = topLevelTabs[position].cate_key
        
        // 创建对应的Fragment
        val fragment = AIPImgListFragment()
        
        // 将分类数据传递给Fragment
        fragment.arguments = bundleOf("AI_P_IMG_LIST_DATA_TAG" to categoryKey)
        
        // A new instance is returned on each call, and FragmentStateAdapter keeps the page's
        // state.
        return fragment
    }
}
