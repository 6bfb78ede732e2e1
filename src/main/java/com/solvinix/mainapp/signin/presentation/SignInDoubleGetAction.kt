/*
 * A no-argument action that does nothing, assigned as the sign-in success dialog's double-get
 * handler.
 */
package com.solvinix.mainapp.signin.presentation

object SignInDoubleGetAction : () -> Unit {
    override fun invoke() = Unit
}
