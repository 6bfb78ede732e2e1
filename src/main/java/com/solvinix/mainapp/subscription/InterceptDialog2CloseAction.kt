/*
 * Dismisses the fragment's interceptDialog1, if one is set, when this dialog closes.
 */
package com.solvinix.mainapp.subscription

internal class InterceptDialog2CloseAction(
    private val config: InterceptDialog2Config,
) : () -> Unit {
    override fun invoke() {
        config.fragment.interceptDialog1?.dismiss()
    }
}
