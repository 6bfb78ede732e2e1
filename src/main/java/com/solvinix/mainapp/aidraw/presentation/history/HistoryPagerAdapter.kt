/*
 * Builds the history pager's pages: position 1 is an AIDrawFavoriteListFragment with a source
 * argument, and every other position comes from Preconditions.createWorksListFragment.
 */
package com.solvinix.mainapp.aidraw.presentation.history

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawFavoriteListFragment
import com.solvinix.mainapp.aipimg.presentation.Preconditions

class HistoryPagerAdapter(fragment: Fragment):FragmentStateAdapter(fragment){
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0->{
                Preconditions.createWorksListFragment()
            }


            1->{
                AIDrawFavoriteListFragment().apply {
                    // The arguments are attached before the pager adds the fragment, so the
                    // fragment can read them when it is created.
                    arguments= bundleOf(
                        "ai_draw_data_from_ty" to 2
                    )
                }
            }


            else -> Preconditions.createWorksListFragment()
        }
    }

    /**
     * Fixed at two pages, matching the two titles the fragment hands to TabTitleConfigurator.
     */
    override fun getItemCount(): Int {
        return 2
    }

}
