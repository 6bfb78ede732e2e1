/*
 * Shows the AI class tip dialog. It builds a dialog builder from the fragment's context, runs the
 * builder initializer on it, and shows the dialog with outside touches set to cancel it.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.subscription.dialog.AIClassDialogBuilder
import com.solvinix.mainapp.subscription.dialog.AIClassTipDialog

internal class ShowClassTipAction(private val fragment: PayBaseFragment) : () -> Unit {
    override fun invoke() {
        val init = ClassTipBuilderInit
        val builder = AIClassDialogBuilder(fragment.requireContext())
        init.invoke(builder)
        AIClassTipDialog(builder).apply {
            setCanceledOnTouchOutside(true)
            show()
        }
    }
}
