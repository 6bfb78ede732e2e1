package com.android.base.app.fragment.tools

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Adds and replaces pages on a transaction the caller begins and commits. Pages go into the
 * default container ([FragmentConfig.defaultContainerId]) unless another is named; pages put on
 * the back stack slide with [FragmentConfig.defaultFragmentAnimator] unless `transition` is false.
 */
class FragmentTransactionHelper(
    private val fragmentManager: FragmentManager,
    private val transaction: FragmentTransaction
) {

    fun addFragment(fragment: Fragment, containerId: Int = FragmentConfig.defaultContainerId(), tag: String? = fragment.javaClass.name) {
        transaction.add(containerId, fragment, tag)
    }

    /** The container-first form MainNavigator uses. */
    fun addFragment(containerId: Int, fragment: Fragment, tag: String? = fragment.javaClass.name) =
        addFragment(fragment, containerId, tag)

    fun replaceFragment(fragment: Fragment, containerId: Int = FragmentConfig.defaultContainerId(), tag: String? = fragment.javaClass.name) {
        transaction.replace(containerId, fragment, tag)
    }

    fun replace(fragment: Fragment) = replaceFragment(fragment)

    /** Shows [fragment] in place of the current page of the container; back returns to that page. */
    fun addFragmentToStack(
        containerId: Int = FragmentConfig.defaultContainerId(),
        fragment: Fragment,
        transition: Boolean = true,
        tag: String = fragment.javaClass.name
    ) {
        if (transition) {
            val animator = FragmentConfig.defaultFragmentAnimator()
            transaction.setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit)
        }
        // The covered page pauses, and resumes when back shows it again: pages that refresh in
        // onResume (user centre, profile) show what changed on the page above.
        fragmentManager.fragments.lastOrNull { it.id == containerId && !it.isHidden }?.let {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        transaction.add(containerId, fragment, tag)
        transaction.addToBackStack(tag)
    }
}
