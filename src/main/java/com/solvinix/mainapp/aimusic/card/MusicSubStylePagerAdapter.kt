/*
 * Supplies one SecondViewPagerMusicStyleFragment per sub-style entry and passes that entry to it
 * as a Parcelable argument.
 */
package com.solvinix.mainapp.aimusic.card

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solvinix.mainapp.aimusic.data.AIMusicStyleSubListData

class MusicSubStylePagerAdapter(
    fragment: Fragment,
    private val tabData: List<AIMusicStyleSubListData>,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val styleSubTag = tabData[position]
        val fragment = SecondViewPagerMusicStyleFragment()
        fragment.arguments = Bundle().apply {
            // The entry can only be read back from the arguments with this exact key.
            putParcelable("SecondViewPagerMusicStyle", styleSubTag)
        }
        return fragment
    }

    /**
     * The page count equals tabData's size; the list is held by reference, so any change to it
     * needs a data-set notification.
     */
    override fun getItemCount(): Int = tabData.size
}
