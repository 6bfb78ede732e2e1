/*
 * Waits 300 ms, then acts on targetTab: 1 opens user info, 2 opens customer service.
 */
package com.solvinix.mainapp.setting

import kotlinx.coroutines.delay

internal suspend fun afterLoginDelay(fragment: UserCenterFragment) {
    delay(300)

    when (fragment.targetTab) {
        1 -> fragment.mMainNavigator.openUserInfo()
        2 -> fragment.openCustomerService()
    }
    // Cleared so the same request does not run again; any other value opens nothing.
    fragment.targetTab = 0
}
