/*
 * Callable action that marks the main navigator as requiring login when invoked.
 */
package com.solvinix.mainapp.aichat.presentation

class HandleErrorLoginAction(private val handler: HandleErrorCallback) : () -> Unit {
    override fun invoke() {
        handler.fragment.mainNavigator.setLoginRequired(true)
    }
}
