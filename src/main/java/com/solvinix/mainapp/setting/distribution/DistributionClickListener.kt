/*
 * Dispatches clicks on the distribution page by kind: 0 handles back, 1 closes the page, and 2
 * opens the strategy link. The owner must be a DistributionFragment with its view created, because
 * each branch casts it and finds its views through requireView.
 */
package com.solvinix.mainapp.setting.distribution

import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar

class DistributionClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // 返回按钮点击
                if ((owner as DistributionFragment).requireView().findViewById<X5WebView>(R.id.mWebView)
                        .canGoBack()) { // 网页可后退且当前不是达人主页时，在网页内后退
                    // Example: when the page can go back and the title bar reads 达人主页, the
                    // fragment is popped instead of going back in the page.
                    if ("达人主页" != (owner as DistributionFragment).requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)
                            .titleText
                    ) {
                        (owner as DistributionFragment).requireView().findViewById<X5WebView>(R.id.mWebView)
                            .goBack()
                    } else {
                        AndroidUiUtils.popBackStack(owner as DistributionFragment, false, 1)
                    }
                } else {
                    // With no web history, back always leaves the fragment.
                    AndroidUiUtils.popBackStack(owner as DistributionFragment, false, 1)
                }
            }
            1 -> {
                // 关闭当前页面
                AndroidUiUtils.popBackStack(owner as DistributionFragment, false, 1)
            }
            2 -> {
                // 攻略按钮点击
                val configData: ConfigData? = AppContext.storageManager().stableStorage().getEntity(
                    "common_config",
                    StrategyConfigCache().type
                )
                // The strategy URL comes from the config cached under common_config; if nothing is
                // cached, the click does nothing.
                configData?.let {
                    (owner as DistributionFragment).mMainNavigator.openAiAssistant(it.profile.strategyUrl)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
