/*
 * On click, pops PhoneLoginFragment's back stack through AndroidUiUtils.popBackStack, passing
 * false and 1.
 */
package com.solvinix.mainapp.login

import android.view.View
import cn.gravity.android.AndroidUiUtils

/**
 * 手机号登录页的点击监听。
 *
 * @param fragment 手机号登录Fragment。
 */
internal class PhoneLoginClickListener(private val fragment: PhoneLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
