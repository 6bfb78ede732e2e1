/*
 * Closing this dialog finishes the whole host activity, not just the dialog.
 */
package com.solvinix.mainapp.subscription

internal class InterceptDialog3CloseAction(
    private val config: InterceptDialog3Config,
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached.
        config.fragment.requireActivity().finish()
    }
}
