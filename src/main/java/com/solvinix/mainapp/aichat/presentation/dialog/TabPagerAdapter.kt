/*
 * ViewPager2 adapter that builds one TabModelViewPagerFragment per ModelTabData. Each page
 * receives its own tab data and the shared current model id as fragment arguments under the
 * fragment's keys. The page count equals the size of the list.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.data.model.ModelTabData

class TabPagerAdapter(
    fragment: Fragment,
    private val modelId: Int,
    private val tabData: List<ModelTabData> ) : FragmentStateAdapter(
    fragment) {
    override fun createFragment(position: Int): Fragment {
        // The position must be below tabData.size; the pager asks only for positions under
        // getItemCount.
        val data = tabData[position]
        val tabFragment = TabModelViewPagerFragment()
        val args = Bundle()
        args.putParcelable(TabModelViewPagerFragment.ARG_TAB_MODEL, data)
        args.putInt(TabModelViewPagerFragment.ARG_MODEL_ID, modelId)
        tabFragment.arguments = args
        return tabFragment
    }

    public override fun getItemCount(): Int {
        return tabData.size
    }
}
