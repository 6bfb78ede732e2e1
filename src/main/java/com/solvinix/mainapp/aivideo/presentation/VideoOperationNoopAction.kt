/*
 * DialogArgs handler that does nothing, for callers that need an action to pass.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.solvinix.mainapp.aivideo.dialog.DialogArgs

internal object VideoOperationNoopAction : (DialogArgs) -> Unit {
    override fun invoke(builder: DialogArgs) = Unit
}
