/*
 * Configures a sign-in success dialog builder by setting its double-get handler to
 * SignInDoubleGetAction.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.dialog.SignInSucDialogBuilder

object SignInSuccessDialogSetup : (SignInSucDialogBuilder) -> Unit {
    override fun invoke(b: SignInSucDialogBuilder) {
        b.onDoubleGet = SignInDoubleGetAction
    }
}
