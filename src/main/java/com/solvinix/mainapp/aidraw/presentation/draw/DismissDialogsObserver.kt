/*
 * Observer that dismisses the fragment's tip, buy-VIP and queue dialogs, where present, whenever a
 * value arrives; the value itself is ignored.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import androidx.lifecycle.Observer

/**
 * 清除弹窗
 */
class DismissDialogsObserver(
    private val kind: Int,
    private val fragment: AIDrawBaseFragment
) : Observer<Int> {
    override fun onChanged(o: Int) {
        // Kinds 0 and 1 do the same thing; any other kind throws on every change.
        when (kind) {
            0 -> {
                fragment.lingliTipDialog?.dismiss()
                fragment.buyVipDialog?.dismiss()
                fragment.queueDialog?.dismiss()
            }

            1 -> {
                fragment.lingliTipDialog?.dismiss()
                fragment.buyVipDialog?.dismiss()
                fragment.queueDialog?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
