/*
 * Observer that ignores the emitted value and acts on kind: 0 reloads local data, 1 hides the soft
 * input and collapses, and 2 refreshes the lingli balance. Any other kind throws, and target must
 * be an AIChatFragment.
 */
package com.solvinix.mainapp.aichat.presentation

import androidx.lifecycle.Observer

internal class ScreenObserver<T>(private val kind: Int, private val target: Any) : Observer<T> {
    override fun onChanged(it: T) {
        when (kind) {
            0 -> {
                AIChatFragment.reloadLocalData(target as AIChatFragment)
            }

            1 -> {
                AIChatFragment.hideSoftInputAndCollapse(target as AIChatFragment)
            }

            2 -> {
                (target as AIChatFragment).refreshLingliBalance()
            }

            else -> throw NullPointerException()
        }
    }
}
