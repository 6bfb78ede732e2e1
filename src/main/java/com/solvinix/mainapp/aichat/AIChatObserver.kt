/*
 * One observer class serves several chat LiveData streams. The type code picks how the value is
 * cast and which AIChatActivity action runs. The target is cast to AIChatActivity in every branch.
 */
package com.solvinix.mainapp.aichat

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.websocket.data.AIChatTitleData

/**
 * 数据监听者
 */
class AIChatObserver<T>(val type: Int, val target: Any) : Observer<T> {

    override fun onChanged(t: T) {
        when (type) {
            // A true value gives a white background, false gives the main background color.
            0 -> {
                val isColorArr = t as Boolean
                (target as AIChatActivity).findViewById<ConstraintLayout>(R.id.common_container_id)
                    ?.setBackgroundResource(if (isColorArr) R.color.white else R.color.bg_main)
            }

            1 -> {
                val titleData = t as AIChatTitleData
                // Titles for other sessions are dropped, so only the open session's title changes.
                if (titleData.session_id == (target as AIChatActivity).chatData.fromSessionId) {
                    target.setServerTitle(titleData.session_title)
                }
            }

            2 -> (target as AIChatActivity).openLoginDialog()
            3 -> (target as AIChatActivity).onAIDrawFinish()
            else -> throw NullPointerException()
        }
    }
}
