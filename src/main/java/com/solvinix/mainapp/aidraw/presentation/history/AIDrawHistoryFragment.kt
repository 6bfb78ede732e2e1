/*
 * Shows the AI drawing history screen: a toolbar whose back button uses BackClickListener, a
 * two-page ViewPager2 filled by HistoryPagerAdapter and titled by TabTitleConfigurator, an
 * optional cached starting tab, and a search box tied to the current page.
 */
package com.solvinix.mainapp.aidraw.presentation.history

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.onClick
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ai_draw_history.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIDrawHistoryFragment : Hilt_AIDrawHistoryFragment(){

    @Inject
    lateinit var mainNavigator: MainNavigator


    /**
     * Null means no preselected tab, so the pager stays on page 0.
     */
    val selectIndex: Int? by CacheBackedProperty("ai_draw_data_history_select_index")

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)




        NbDrawHistory.apply {
            setBarBackgroundColor(0)
            setTitle("")
            setTitleVisible(true)
            setBackVisible(true)
            setOnBackClickListener(BackClickListener(this@AIDrawHistoryFragment))
        }

        val tabTitles = listOf("图库","收藏")
        val viewPager = viewPagerList
        // The adapter is bound to this fragment, so page fragments follow its lifecycle.
        viewPager.adapter = HistoryPagerAdapter(this)


        // This must run after the adapter is set, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(tabLayoutTitle, viewPager, TabTitleConfigurator(tabTitles)).attach()

        if(selectIndex!=null){

            // Switch to the preselected tab once the pager has been laid out
            lifecycleScope.launch {
                delay(100)
                // The delegated property is read again here rather than captured earlier.
                viewPager.setCurrentItem(selectIndex!!, false)
            }

        }

        containerSearch.onClick {
            // The page index is shifted by one, so the first tab (0) passes 1 and the second
            // passes 2.
            mainNavigator.openSearch(viewPager.currentItem+1,false)
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_draw_history
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
