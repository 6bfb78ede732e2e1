/*
 * Handles clicks by integer action code: 0 closes the target InspirationChatDetailFragment and 1
 * opens agent 13 through its navigator. Other codes do nothing, and the target must be that
 * fragment type.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.home.data.AgentData

class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                AndroidUiUtils.finish(target as InspirationChatDetailFragment)
            }

            1 -> {
                (target as InspirationChatDetailFragment).mainNavigator.openAgent(
                    AgentData(13)
                )
            }
        }
    }
}
