/*
 * Installs an AssembleDialogItemClick as the assemble dialog's item-click handler, handing it this
 * init so the handler can reach the activity.
 */
package com.solvinix.mainapp.home

import com.solvinix.mainapp.home.presentation.dialog.HomeAssembleBuilder

internal class AssembleDialogInit(
    val activity: HomeActivity
) : (HomeAssembleBuilder) -> Unit {
    override fun invoke(dialog: HomeAssembleBuilder) {
        dialog.onItemClick = AssembleDialogItemClick(this, dialog)
    }
}
