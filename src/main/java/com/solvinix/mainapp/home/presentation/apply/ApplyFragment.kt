/*
 * Shows two pages, 创作 and 助理, in a ViewPager2 linked to a TabLayout, plus a search bar whose
 * carousel rotates hints read from the cached common_config. tabPosition is the state they all
 * share. TabSelectionListener sets it, then calls updateTopEntryVisibility and refreshSearchHints
 * so that the top entry, the hint list and the openSearch argument follow it.
 */
package com.solvinix.mainapp.home.presentation.apply

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.gravity.android.AndroidUiUtils

import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.setOnDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_apply.*

@AndroidEntryPoint
class ApplyFragment : Hilt_ApplyFragment() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    // Starts at 1 to match page 0 (创作), which is shown first. A value of 1 means the creation side
    // and 0 means the assistant side.
    private var tabPosition: Int = 1
    // Hints now in the carousel, in child order; the list stays empty until a cached config is
    // found.
    private var searchHints: List<String> = emptyList()

    fun getSearchHints(): List<String> {
        return searchHints
    }

    fun setTabPosition(position: Int) {
        tabPosition = position
    }

    fun updateTopEntryVisibility() {
        tvTopEntry.setVisible(tabPosition == 0)
    }

    fun refreshSearchHints() {
        loadSearchHints()
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_apply
    }

    // This subclass keeps ConfigData at runtime, so getType() can tell getEntity which type to
    // build.
    class ConfigDataType : CacheTypeToken<ConfigData>()

    private fun loadSearchHints() {
        val storage = AppContext.storageProcessor().stableStorage()
        /**
         * Null when nothing is cached under common_config; in that case the hints and views stay
         * as they were.
         */
        val configData = storage.getEntity<ConfigData>("common_config", ConfigDataType().getType())
        configData?.let {
            val items = it.search.carousel
            searchHints = if (tabPosition == 1) items.create else items.assistant

            tvSearch.setVisible(searchHints.isEmpty())
            if (searchHints.isNotEmpty()) {
                // Flipping stops while the children are rebuilt one per hint, so child i always
                // matches searchHints[i]. It restarts afterwards.
                carouselView.stopFlipping()
                carouselView.removeAllViews()
                searchHints.forEach { item ->
                    val textView = TextView(requireContext()).apply {
                        text = item
                        setTextColor(AndroidUiUtils.getColorCompat(this@ApplyFragment, R.color.font_f19))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    }
                    carouselView.addView(textView)
                }
                carouselView.startFlipping()
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        NbApply.setBarBackgroundColor(0)
        NbApply.setBackVisible(true)
        NbApply.setOnBackClickListener(ApplyClickListener(this))
        // 初始化 ViewPager2 和 TabLayout
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPagerTop)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayoutTop)

        // The adapter must be set before attach, which throws otherwise. The titles follow the
        // adapter's order: creator at 0, assistant at 1.
        viewPager.adapter = ApplyPagerAdapter(this)
        val titles = listOf("创作", "助理")
        TabLayoutMediator(tabLayout, view.findViewById(R.id.viewPagerTop), TabLabelStrategy(this, titles)).attach()

        // Added after attach, so the mediator's first selection of page 0 never reaches it.
        // TabLabelStrategy styles that tab instead.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        tabLayout.setSelectedTabIndicator(null)

        tvTopEntry.setOnDebouncedClick {
            if (AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                tabPosition.let {
                    // tabPosition 1 (creation) opens the article list; 0 (assistant) opens
                    // add-assistant.
                    if (it == 1) {
                        mainNavigator.openArticleList()
                    } else {
                        mainNavigator.openAddAssistant()
                    }
                }
            }
        }

        view.findViewById<View>(R.id.searchView).setOnDebouncedClick {
            var hint = ""
            if (searchHints.isNotEmpty()) {
                // displayedChild indexes searchHints because the carousel children were built from
                // it in order. With no hints, an empty string is sent.
                hint = searchHints[carouselView.displayedChild]
            }
            mainNavigator.openSearch(tabPosition, hint)
        }
        loadSearchHints()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.transparent)
        )
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }
}
