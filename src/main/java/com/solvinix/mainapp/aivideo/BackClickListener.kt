/*
 * Sends a view click to the activity's onBackPressed, so it acts like the system back key.
 */
package com.solvinix.mainapp.aivideo

import android.view.View

/**
 * 返回点击监听 统一触发Activity返回逻辑
 */
internal class BackClickListener(
    private val activity: AIVideoActivity
) : View.OnClickListener {
    /** 处理返回点击 统一使用Activity的返回键逻辑 */
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
