package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.home.data.AgentData
import cn.gravity.android.popFragment

class DispatchClickListener(private val kind : Int, private val owner : Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kind 0 forwards to popFragment, and kind 1 opens login or the agent page. Other kinds are
        // ignored. The owner must be an AboutUsFragment.
        when (kind) {
            0 -> {
                (owner as AboutUsFragment).popFragment()
            }
            1 -> {
                if (!AppContext.appData().userLogined()) {
                    (owner as AboutUsFragment).appConfig.openLogin()
                } else (owner as AboutUsFragment).run {
                    AgentData(13).let {
                        appConfig.openAgent(it)
                    }
                }
            }
        }
    }

}
