/*
 * Sets the extend dialog's click callback to ListActionItem, which reaches the fragment back
 * through this object's parent.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.dialog.AIMusicDialogParams

class ListActionParams(val parent: ListActionHandler) : (AIMusicDialogParams) -> Unit {
    override fun invoke(dialogParams: AIMusicDialogParams) {
        dialogParams.apply {
            itemClickCallback = ListActionItem(this@ListActionParams)
        }
    }
}
