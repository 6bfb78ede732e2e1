/*
 * A horizontally scrolling row of text tabs kept in step with a ViewPager in both directions. When
 * the pager reports a page change, the matching tab is recoloured and centred. A tap on another
 * tab moves the pager and notifies the listener. Tabs are rebuilt from the adapter only on
 * setViewPager or notifyDataSetChanged, so adapter changes need an explicit call. currentTab is
 * the state every path reads and updates.
 */
package com.solvinix.mainapp.widget.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A scrolling row of text tabs bound to a ViewPager: one tab per page title of the pager's
 * adapter, the current page's tab highlighted and scrolled into view. A tap selects its page.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {

    interface OnTabSelectListener {
        fun onTabSelect(position: Int)
        fun onTabReselect(position: Int) {}
    }

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    var currentTab = 0
        private set

    val tabCount: Int get() = tabsContainer.childCount

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager) {
        // Detaching from the previous pager stops it from driving this row after the switch.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /**
     * Rebuilds the tabs from the pager adapter's current titles.
     */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        // Without a pager or an adapter, the row is left empty and currentTab keeps its old value.
        val adapter = viewPager?.adapter ?: return
        val padding = (resources.displayMetrics.density * 12).toInt()
        for (i in 0 until adapter.count) {
            tabsContainer.addView(TextView(context).apply {
                text = adapter.getPageTitle(i) ?: ""
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                setOnClickListener { onTabClick(i) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        currentTab = viewPager?.currentItem ?: 0
        updateTabs()
    }

    /**
     * Positions outside the tabs are ignored.
     */
    fun setCurrentTab(index: Int) {
        // For example, with 3 tabs an index of 3 or -1 returns here and changes nothing.
        if (index !in 0 until tabCount) return
        currentTab = index
        // Changing currentItem makes the pager call onPageSelected, which repeats the same tab
        // update.
        viewPager?.currentItem = index
        updateTabs()
    }

    private fun onTabClick(position: Int) {
        // A tap on the tab that is already current leaves the pager alone and only calls
        // onTabReselect.
        if (position == currentTab) {
            listener?.onTabReselect(position)
        } else {
            setCurrentTab(position)
            listener?.onTabSelect(position)
        }
    }

    private fun updateTabs() {
        for (i in 0 until tabCount) {
            (tabsContainer.getChildAt(i) as TextView).apply {
                setTextColor(if (i == currentTab) Color.BLACK else Color.GRAY)
                paint.isFakeBoldText = i == currentTab
                invalidate()
            }
        }
        // Posting waits until layout has given the tabs their positions. The x offset centres the
        // tab: a tab at left 300 with width 100, in a row 400 wide, scrolls to 300 - 150 = 150.
        tabsContainer.getChildAt(currentTab)?.let { tab -> post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) } }
    }

    override fun onPageSelected(position: Int) {
        currentTab = position
        updateTabs()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
