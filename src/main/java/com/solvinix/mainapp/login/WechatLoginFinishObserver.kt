/*
 * Finishes WechatLoginActivity when an observed value is true and ignores false.
 */
package com.solvinix.mainapp.login

import androidx.lifecycle.Observer

/**
 * 登陆流程关闭的监听者。
 *
 * @param activity 微信登陆的Activity。
 */
class WechatLoginFinishObserver<T>(private val activity: WechatLoginActivity) : Observer<T> {
    override fun onChanged(result: T) {
        // The cast assumes T is Boolean. Any other type throws here.
        val finish: Boolean = result as Boolean
        if (finish) {
            activity.finish()
        }
    }
}
