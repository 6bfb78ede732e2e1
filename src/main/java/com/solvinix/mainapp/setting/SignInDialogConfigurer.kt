/*
 * Sets the sign-in dialog builder's confirm action to SignInConfirmAction, so confirming goes
 * through the login check first.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.signin.dialog.SignInDialogBuilder

internal class SignInDialogConfigurer(private val fragment: UserCenterFragment) : Function1<SignInDialogBuilder, Unit> {
    override fun invoke(builder: SignInDialogBuilder) {
        builder.onConfirm = SignInConfirmAction(fragment)
    }
}
