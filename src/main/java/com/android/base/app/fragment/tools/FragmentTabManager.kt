package com.android.base.app.fragment.tools

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Tabs of fragments in one container: selecting a tab shows its fragment (made on first use and
 * found again by tag) and hides the others. The selected index is kept in the saved state.
 */
open class FragmentTabManager(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val tabs: Tabs,
    private val containerId: Int
) {

    private var current = -1

    /** The pages, in order, and which one opens first. */
    open class Tabs {
        internal val items = ArrayList<FragmentInfo>()

        fun add(info: FragmentInfo) {
            items.add(info)
        }

        open fun defaultPosition(): Int = 0
    }

    /** Shows the saved tab, or the default one on a fresh start. */
    fun setup(savedInstanceState: Bundle?) {
        selectTabAt(savedInstanceState?.getInt(KEY_CURRENT, -1)?.takeIf { it in tabs.items.indices } ?: tabs.defaultPosition())
    }

    fun restoreState(savedInstanceState: Bundle?) = setup(savedInstanceState)

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_CURRENT, current)
    }

    fun currentIndex(): Int = current

    fun selectTabById(pageId: Int) {
        val index = tabs.items.indexOfFirst { it.pageId == pageId }
        if (index >= 0) selectTabAt(index)
    }

    fun select(pageId: Int) = selectTabById(pageId)

    fun selectTabAt(index: Int) {
        if (index !in tabs.items.indices) return
        // A fragment added by an earlier call may still wait in a pending transaction: run it, so the lookup finds it.
        fragmentManager.executePendingTransactions()
        val transaction = fragmentManager.beginTransaction()
        tabs.items.forEachIndexed { i, info ->
            val fragment = fragmentManager.findFragmentByTag(info.tag)
            if (i == index) {
                if (fragment == null) {
                    val created = fragmentManager.fragmentFactory.instantiate(context.classLoader, info.clazz.name)
                    created.arguments = info.arguments
                    transaction.add(containerId, created, info.tag)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null && !fragment.isHidden) {
                transaction.hide(fragment)
            }
        }
        if (tabs.items[index].toStack) transaction.addToBackStack(tabs.items[index].tag)
        transaction.commitAllowingStateLoss()
        current = index
    }

    fun currentFragment(): Fragment? = tabs.items.getOrNull(current)?.let { fragmentManager.findFragmentByTag(it.tag) }

    private companion object {
        const val KEY_CURRENT = "fragment_tab_manager_current"
    }
}

/** The same tab manager under the name some screens use. */
open class TabManager(context: Context, fragmentManager: FragmentManager, tabs: FragmentTabManager.Tabs, containerId: Int) :
    FragmentTabManager(context, fragmentManager, tabs, containerId) {

    open class Tabs : FragmentTabManager.Tabs()
}
