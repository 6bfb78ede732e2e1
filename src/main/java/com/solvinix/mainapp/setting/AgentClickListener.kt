/*
 * Click handler that sends signed-out users to the login screen and signed-in users to the agent
 * screen with AgentData(13).
 */
package com.solvinix.mainapp.setting

import android.view.View

import com.app.base.AppContext
import com.solvinix.mainapp.home.data.AgentData

internal class AgentClickListener(private val fragment: UserCenterFragment) :
        (View) -> Unit {
    override fun invoke(view: View) {
        // The early return keeps the agent screen from opening until login.
        if (!AppContext.instance.userManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
            return
        }
        fragment.mMainNavigator.openAgent(AgentData(13))
    }
}
