/*
 * Builds a drawer with two tabs over a ViewPager2 of history pages and three history shortcuts
 * whose taps go to a SearchCardListener. Call setFragment before showView. The pager adapter is
 * created from that fragment with a non-null assertion, so showView throws NullPointerException if
 * it was never set.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleIf
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_drawer.view.*

class HomeDrawerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    // Readable from outside but assigned only through setListener.
    var listener: SearchCardListener? = null
        private set
    private var fragment: Fragment? = null

    init {
        ViewGroup.inflate(context, R.layout.card_home_drawer, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        val tabTitles= listOf("对话","绘画");
        viewPagerDrawerContent.adapter = HomeHistoryPagerAdapter(fragment!!)
        // TabLayoutMediator asks HomeDrawerTabConfigurator, which holds the card and both titles,
        // to set up each tab. Attach links tab taps with page swipes.
        TabLayoutMediator(tabLayoutDrawerTitle, viewPagerDrawerContent
        , HomeDrawerTabConfigurator(this,tabTitles)).attach()
        // 不显示指示器
        tabLayoutDrawerTitle.setSelectedTabIndicator(null);
        tabLayoutDrawerTitle.addOnTabSelectedListener(HomeDrawerTabSelectionListener(this))
        // With false as the default, the picture-history entry stays visible until this flag is
        // stored as true.
        val isLogin=AppContext.storageManager().stableStorage().getBoolean("show_account_login", false);
        // Each lambda reads listener when tapped, so a listener set after showView still gets
        // clicks.
        containerMusicHistory.onClick { listener?.onItemClick() }
        containerVideoHistory.onClick { listener?.onCloseClick() }
        containerPImgHistory.visibleIf(!isLogin);
        containerPImgHistory.onClick { listener?.onMoreClick() }
    }
    fun setFragment(fm: Fragment):HomeDrawerCard {
        fragment = fm
        return this
    }

    fun setListener(clickListener: SearchCardListener):HomeDrawerCard {
        listener=clickListener;
        return this;
    }
}
