/*
 * Starts WeChat authorization for binding the account: it subscribes a BindWXObserver to the
 * WeChat auth result, then requests auth if the WeChat app is installed, or shows a toast
 * otherwise.
 */
package com.solvinix.mainapp.home

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.sdk.social.wechat.WeChatManager
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app_main/bindwx")
class BindWXActivity : Hilt_BindWXActivity() {

    val mainViewModel by viewModels<MainViewModel>()

    override fun getLayoutId() = R.layout.activity_bind_wx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this activity is the lifecycle owner, results stop being delivered once it is
        // destroyed.
        WeChatManager.getInstance().authResult()
            .observe(this, BindWXObserver(this))
        when (WeChatManager.getInstance().isWXAppInstalled) {
            true -> {
                WeChatManager.getInstance()
                    .requestAuth("sys_wechat_auth_token")
            }
            // No auth is requested, and the screen stays open.
            false -> {
                showToast("请安装微信")
            }
        }

    }
}
