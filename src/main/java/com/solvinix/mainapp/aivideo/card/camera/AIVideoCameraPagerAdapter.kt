/*
 * Gives each entry of tabData.items its own VideoCameraFragment page in a ViewPager2. Each page
 * receives the shared item click listener and its own page data as a Parcelable argument.
 * Fragments restored by the system are given the same listener when the adapter is built.
 */
package com.solvinix.mainapp.aivideo.card.camera

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import com.solvinix.mainapp.aivideo.data.AIVideoCameraSinglePageData

class AIVideoCameraPagerAdapter(
    fragment: Fragment,
    private val tabData: AIVideoCameraData,
    private val listener: AIVideoCameraItemListener?
) : FragmentStateAdapter(fragment) {

    init {
        // Pages restored by the system are recreated without the listener; give it to them here.
        fragment.childFragmentManager.fragments
            .filterIsInstance<VideoCameraFragment>()
            .forEach { it.setItemClickListener(listener) }
    }

    /**
     * An empty items list gives no pages.
     */
    override fun getItemCount(): Int = tabData.items.size

    override fun createFragment(position: Int): Fragment {
        val item: AIVideoCameraSinglePageData = tabData.items[position]
        val newPage = VideoCameraFragment()
        newPage.setItemClickListener(listener)
        val bundle = Bundle()
        // Any code that reads this page's data back from the arguments must use this exact key.
        bundle.putParcelable("ViewPagerVideoCamera", item)
        newPage.setArguments(bundle)
        return newPage
    }
}
