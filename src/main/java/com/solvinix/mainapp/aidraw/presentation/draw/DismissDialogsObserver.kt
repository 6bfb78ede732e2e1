package com.solvinix.mainapp.aidraw.presentation.draw

import androidx.lifecycle.Observer

/**
 * 清除弹窗
 */
class DismissDialogsObserver(
    private val kind: Int,
    private val fragment: AIDrawBaseFragment
) : Observer<Int> {
    /**
     * The emitted value is ignored; only kind selects the action.
     */
    override fun onChanged(o: Int?) {
        // kind must be 0 or 1; any other value throws on the first change.
        when (kind) {
            0 -> {
                fragment.getLingliTipDialog()?.dismiss()
                fragment.getBuyVipDialog()?.dismiss()
                fragment.getQueueDialog()?.dismiss()
            }

            1 -> {
                fragment.getLingliTipDialog()?.dismiss()
                fragment.getBuyVipDialog()?.dismiss()
                fragment.getQueueDialog()?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
