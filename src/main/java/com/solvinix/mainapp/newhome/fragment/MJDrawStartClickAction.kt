/*
 * When login passes and checkDrawParams on the host's draw view model returns false, it shows the
 * host's loading dialog; the host dismisses it when the params-check event arrives.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.utils.LoginCheckUtils

class MJDrawStartClickAction(
    private val host: NewHomeMJDrawFragment,
    private val headerView: View,
    private val data: HomeDataNew
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (LoginCheckUtils.checkLogin(host.mainNavigator) && !host.aiDrawViewModel.checkDrawParams()) {
            host.showLoadingDialog()
        }
    }
}
