/*
 * Dismisses the fragment's style dialog, if one is set, when invoked.
 */
package com.solvinix.mainapp.aimusic.presentation.create

internal class DismissStyleDialogAction(
    private val parent: StyleDialogConfigurator
) : () -> Unit {

    override fun invoke() {
        parent.parent.styleDialog?.dismiss()
    }
}
