/*
 * Sets the style dialog's confirm callback to DismissStyleDialogAction, which closes the dialog
 * through the fragment's styleDialog reference.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.dialog.AIMusicConfigParams

internal class StyleDialogConfigurator(
    val parent: AIMusicCreateBaseFragment
) : (AIMusicConfigParams) -> Unit {

    override fun invoke(aIMusicConfigParams: AIMusicConfigParams) {
        aIMusicConfigParams.onConfirm = DismissStyleDialogAction(this)
    }
}
