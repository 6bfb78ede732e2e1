/*
 * Handles a WeChat login result by closing the activity's loading dialog and passing the Resource
 * to Util.handleResource.
 */
package com.solvinix.mainapp.login

import androidx.lifecycle.Observer
import com.android.base.data.Resource
import com.solvinix.mainapp.bindPhone.util.Util

/**
 * 微信登陆结果的监听者。
 *
 * @param activity 微信登陆的Activity。
 */
class WechatLoginResultObserver<T>(private val activity: WechatLoginActivity) : Observer<T> {
    override fun onChanged(result: T) {
        // T must be a Resource, or the cast throws before the loading dialog is dismissed.
        val res: Resource<*> = result as Resource<*>
        activity.dismissLoadingDialog()
        Util.handleResource(res)
    }
}
