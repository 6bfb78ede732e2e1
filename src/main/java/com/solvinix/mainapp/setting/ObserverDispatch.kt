/*
 * A single Observer class serves several UserCenterFragment reactions. The kind passed to the
 * constructor picks the branch, and the observed value is never read.
 */
package com.solvinix.mainapp.setting

import androidx.lifecycle.Observer

/**
 * Observer used by [UserCenterFragment]; [kind] selects which reaction runs
 * on the fragment passed as [target].
 */
internal class ObserverDispatch<T : Any>(
    private val kind: Int,
    private val target: Any,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every branch casts target to UserCenterFragment, so any other target throws
        // ClassCastException. A kind outside 0–4 throws NullPointerException.
        when(kind){
            0->{
                (target as UserCenterFragment).setupListeners()
            }
            1->{
                (target as UserCenterFragment).bindWxDialog?.dismiss()
                // target is already smart-cast by the cast on the line above.
                target.refreshUserView()
            }
            2->{
                (target as UserCenterFragment).refreshUserView()
                (target as UserCenterFragment).afterLoginCheck()
                (target as UserCenterFragment).onVipCodeClick()
                (target as UserCenterFragment).reportSaleAgent()
            }
            3->{
                (target as UserCenterFragment).showTaskAdDialog()
            }
            4->{
                // Both flags default to false. The whole branch is skipped when show_account_login
                // is true, and the pay tip also needs show_pay_page_afate to be true.
                if (!com.app.base.AppContext.instance.appComponent().stableStorage().getBoolean("show_account_login", false)) {
                    val showPage = com.app.base.AppContext.instance.appComponent().stableStorage().getBoolean("show_pay_page_afate", false)
                    if (showPage) {
                        // refreshActivePayPage is handed to showPayTip as a bound function
                        // reference.
                        com.solvinix.mainapp.aipimg.presentation.Preconditions.showPayTip((target as UserCenterFragment).requireContext(), (target as UserCenterFragment)::refreshActivePayPage)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
