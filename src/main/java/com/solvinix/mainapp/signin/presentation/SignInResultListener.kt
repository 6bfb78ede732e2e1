/*
 * Handles the sign-in result. A positive sign_day counts as success: it shows a reward dialog,
 * reloads the home data and refreshes the balance. Otherwise a failure toast is shown.
 */
package com.solvinix.mainapp.signin.presentation

import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.signin.SignInHomeActivity
import com.solvinix.mainapp.signin.data.SignISucData
import com.solvinix.mainapp.signin.dialog.SignInSucDialog
import com.solvinix.mainapp.signin.dialog.SignInSucDialogBuilder

class SignInResultListener(private val fragment: SignInHomeFragment) : (SignISucData) -> Unit {
    override fun invoke(d: SignISucData) {
        fragment.hideLoading()

        if (d.sign_day > 0) {
            val builder = SignInSucDialogBuilder(
                fragment.requireContext(),
                d.integral_num,
                d.sign_day
            )
            // Sets the builder's double-get handler before the builder is handed to the dialog.
            SignInSuccessDialogSetup(builder)
            val dialog = SignInSucDialog(builder)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()

            // Loading is shown again because the reload's SignInDataLoadListener hides it.
            fragment.showLoading()
            fragment.viewModel.signInHomeData(SignInDataLoadListener(fragment))

            // The balance is refreshed only when the host is SignInHomeActivity; a detached
            // fragment with a null activity skips this step.
            fragment.activity?.let { sourceActivity ->
                if (sourceActivity is SignInHomeActivity) {
                    sourceActivity.refreshLingliBalance()
                }
            }
        } else {
            ToastUtils2.show("签到失败")
        }
    }
}
