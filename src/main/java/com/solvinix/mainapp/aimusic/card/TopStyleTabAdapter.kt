/*
 * Creates one TopViewPagerMusicStyleFragment per top-level style and hands it that style's
 * sub-categories as a Parcelable list.
 */
package com.solvinix.mainapp.aimusic.card

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.base.utils.common.toArrayList
import com.solvinix.mainapp.aimusic.data.AIMusicStyleListData

class TopStyleTabAdapter(
    fragment: Fragment,
    private val styleTabs: List<AIMusicStyleListData>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Null sub_categorys become an empty list, so every fragment still gets the argument.
        val secondTags = styleTabs[position].sub_categorys ?: emptyList()
        val fragment = TopViewPagerMusicStyleFragment()
        val bundle = Bundle()
        val arrayList = secondTags.toArrayList()
        bundle.putParcelableArrayList(
            "MusicStyleViewPagerData",
            arrayList
        )
        fragment.arguments = bundle
        return fragment
    }

    /**
     * One page per style entry; the list is held by reference, not copied.
     */
    override fun getItemCount(): Int = styleTabs.size
}
