/*
 * Hosts a tabbed pager of camera categories inside a card. setFragment and setClickListener must
 * be called before bindData: with no fragment the bind does nothing, and the pager adapter
 * captures whichever listener is set at bind time. Each bind builds a new pager adapter and a new
 * TabLayoutMediator from the same data, so the tab titles match the pages.
 */
package com.solvinix.mainapp.aivideo.card.camera

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.app.base.card.BaseCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import com.solvinix.mainapp.main.R
import kotlin.jvm.JvmOverloads

class AIVideoCameraCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {
    private var pagerAdapter: AIVideoCameraPagerAdapter? = null
    private var clickListener: AIVideoCameraItemListener? = null
    private var fragment: Fragment? = null
    private var tabMediator: TabLayoutMediator? = null

    init {
        inflate(context, R.layout.card_ai_video_camera, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is AIVideoCameraData) {
            with(data) {
                // With no fragment set, the pager and the tabs keep their earlier state.
                fragment?.let {
                    // The pager adapter is built from this bind's data.
                    pagerAdapter = AIVideoCameraPagerAdapter(it, this, clickListener)
                    findViewById<ViewPager2>(R.id.viewPagerVideoCamera).run {
                        adapter = pagerAdapter!!
                    }
                    // The previous mediator is detached first, so that repeated binds do not leave
                    // two mediators driving the same tabs.
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayoutVideoCamera),
                        findViewById<ViewPager2>(R.id.viewPagerVideoCamera),
                        AIVideoCameraTabConfigurator(this@AIVideoCameraCard, data))
                    tabMediator?.attach()
                }
            }
        }
    }

    fun setClickListener(clickListener: AIVideoCameraItemListener?): AIVideoCameraCard {
        this.clickListener = clickListener
        return this
    }

    fun setFragment(fm: Fragment): AIVideoCameraCard {
        fragment = fm
        return this
    }
}
