/*
 * A shared do-nothing action, used as a dialog's close callback.
 */
package com.solvinix.mainapp.aichat.presentation

object AdDialogNoopAction : () -> Unit {
    override fun invoke() = Unit
}
