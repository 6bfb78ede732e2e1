/*
 * Finishes WechatLoginActivity when the view it listens to is clicked.
 */
package com.solvinix.mainapp.login

import android.view.View

/**
 * 关闭按钮监听器。
 *
 * @param activity 微信登陆的Activity。
 */
internal class WechatLoginCloseListener(private val activity: WechatLoginActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
