/*
 * Handles today's sign-in status: if the user has not signed in yet, it shows the sign-in dialog
 * with integral_num.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.signin.data.SIGN_IN_TRUE
import com.solvinix.mainapp.signin.data.SignInTodayData

internal class SignInTodayHandler(private val fragment: UserCenterFragment) : Function1<SignInTodayData, Unit> {

    override fun invoke(data: SignInTodayData) {
        // Any status other than SIGN_IN_TRUE counts as not signed in, so the dialog is skipped
        // only when signed in.
        if (data.status != SIGN_IN_TRUE) {
            Preconditions.showSignInDialog(fragment.requireContext(), data.integral_num, SignInDialogConfigurer(fragment))
        }
    }

}
