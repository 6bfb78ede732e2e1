/*
 * Click handler that, once the login check on the host fragment's navigator passes, opens the draw
 * entry through that navigator with arguments false and 1.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.utils.LoginCheckUtils

class MJDrawHistoryClickAction(
    private val host: NewHomeMJDrawFragment,
    private val headerView: View,
    private val data: HomeDataNew
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (LoginCheckUtils.checkLogin(host.mainNavigator)) {
            host.mainNavigator.openDrawEntry(false, 1)
        }
    }
}
