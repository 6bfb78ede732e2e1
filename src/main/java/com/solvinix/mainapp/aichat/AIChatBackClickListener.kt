/*
 * Click listener that treats a tap like a system back press on the chat activity.
 */
package com.solvinix.mainapp.aichat

import android.view.View

/**
 * 返回键点击
 */
internal class AIChatBackClickListener(
    private val activity: AIChatActivity,
    onlyStopGeneration: Boolean
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
