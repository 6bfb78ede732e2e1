/*
 * Shows music style categories as a top tab strip over a ViewPager2 whose pages a
 * TopStyleTabAdapter builds inside the fragment given to setFragment. setFragment must run before
 * bindData, which otherwise does nothing. bindData reuses or builds the adapter and links tabs to
 * pages. Then, on the fragment's lifecycle scope, it waits, raises the preload limit to the
 * category count and hides the loading overlay.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.data.AIMusicStyleAllData
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIMusicStyleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    private var fragment: Fragment? = null

    // 保存一级分类ViewPager的适配器（复用，避免重复创建）
    private var pagerAdapter: TopStyleTabAdapter? = null

    init {

        View.inflate(context, R.layout.card_music_style, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)

        (data as? AIMusicStyleAllData)?.let {

            if (fragment!=null){
                if (pagerAdapter == null) {
                    // Built once from the first bind's items; later binds reuse it with those
                    // items.
                    pagerAdapter = TopStyleTabAdapter(fragment!!, it.items)
                }

                val viewPager = findViewById<ViewPager2>(R.id.viewPagerMusicStyleTop)
                // Set before the mediator below, since TabLayoutMediator.attach() needs the pager
                // to have an adapter.
                viewPager.adapter = pagerAdapter!!

                val tabLayout = findViewById<TabLayout>(R.id.tabLayoutMusicStyleTop)
                //设置父Tab选中背景
                TabLayoutMediator(
                    tabLayout,
                    findViewById<ViewPager2>(R.id.viewPagerMusicStyleTop),
                MusicStyleTabConfigurator(this@AIMusicStyleCard, it)).attach()

                tabLayout.setSelectedTabIndicator(null)

                // Runs on the fragment's lifecycleScope, so it is cancelled if the fragment is
                // destroyed before the delays end.
                fragment!!.lifecycleScope.launch {
                    //延迟后设置预加载页数，再隐藏加载视图
                    delay(300)
                    val viewPager = findViewById<ViewPager2>(R.id.viewPagerMusicStyleTop)
                    // Keeps every category page alive; for example, 4 categories give a limit of
                    // 4.
                    viewPager.offscreenPageLimit = it.items.size
                    delay(50)
                    val loadingMusicStyle = findViewById<FrameLayout>(R.id.loadingMusicStyle)
                    ViewUtils.gone(loadingMusicStyle)
                }

            }
        }


    }

    fun setFragment(fm: Fragment): AIMusicStyleCard {
        this.fragment = fm
        return this
    }
}
