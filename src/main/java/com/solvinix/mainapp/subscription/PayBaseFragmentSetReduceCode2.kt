/*
 * Shows the reduce-code tip dialog on the fragment's context; requireContext throws if the
 * fragment is detached.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.subscription.dialog.AIPayReduceCodeTipDialog
import com.solvinix.mainapp.subscription.dialog.ContextDialog

internal class PayBaseFragmentSetReduceCode2(private val fragment: PayBaseFragment) : () -> Unit {
    override fun invoke() {
        AIPayReduceCodeTipDialog(ContextDialog(fragment.requireContext())).show()
    }

}
