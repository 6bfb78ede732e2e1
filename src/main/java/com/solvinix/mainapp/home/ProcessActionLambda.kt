/*
 * When the actionKey given at construction is -100, this logs the user out and then opens login.
 * Any other key, including null, does nothing.
 */
package com.solvinix.mainapp.home

import com.solvinix.mainapp.data.doLogout

internal class ProcessActionLambda(
    val activity: HomeActivity,
    val actionKey: Int?
) : (Number) -> Unit {
    override fun invoke(actionCode: Number) {
        // -100 marks an expired session
        if (actionKey == -100) {
            doLogout()
            activity.mainNavigator.openLogin()
        }
    }
}
