/*
 * Hosts a web page in an X5WebView under a title bar and answers bridge requests from its scripts
 * with callbacks. When the view is prepared, the title bar is hidden and loading is shown. The web
 * view is then set up, and a URL is loaded that is built from the cached base address, the user's
 * token and id, an optional action and the app version. The first run of the setup callback
 * reveals the title bar and hides loading. openUrl either launches a browser for a URL or pops the
 * back stack, and destroying the view clears the shared app behavior's callback.
 */
package com.solvinix.mainapp.setting.vipcode

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.blankj.utilcode.util.AppUtils
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import log.util.Logger
import org.json.JSONObject

@AndroidEntryPoint
class VipCodeBuyFragment : Hilt_VipCodeBuyFragment() {

    private var mUrl: String? by CacheBackedProperty("vip_code_url")
    private var mAction: String? by CacheBackedProperty("vip_code_action")
    /**
     * Set to false just before setupWebView and back to true inside its callback, so that
     * callback's body runs at most once per view preparation.
     */
    private var loading = true

    override fun getLayoutId(): Any {
        return R.layout.fragment_h5_vip_code_buy
    }

    override fun handleJson(jsonObject: JSONObject?) {
        // A null object or missing keys give empty strings, so no callback reaches the JS side.
        val oc = jsonObject?.optString("callbackID") ?: ""
        val hn = jsonObject?.optString("handlerName") ?: ""

        // Only answer the JS side when it asked for a callback
        if (oc.isNotEmpty()) {
            val r = Preconditions.createCallback(
                hn,
                oc
            )
            callbackToJs(r)
        }
        Logger.error("不支持的协议")
    }

    /**
     * When open is false the url is ignored and the hosting activity's top back-stack entry is
     * popped.
     */
    override fun openUrl(open: Boolean, url: String) {
        if (open) {
            val builder = BrowserLauncher()
            builder.setContext(this.requireContext())
            builder.setUrl(url)
            builder.launch()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        getView()?.findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)?.run {
            setTitle("已购会员码")
            ViewUtils.gone(this)
            // Back and close share WebTitleBarAction and are told apart by 0 and 1.
            setOnBackClickListener(WebTitleBarAction(0, this@VipCodeBuyFragment))
            setOnCloseClickListener(WebTitleBarAction(1, this@VipCodeBuyFragment))
        }

        // Any exception during setup, including the non-null assertion on the title bar lookup, is
        // logged, and the remaining steps such as loadUrl are skipped.
        try {
            getView()?.findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)?.run {
                AndroidUiUtils.ifNotNull(this) {
                    showLoading()
                    loading = false
                    setupWebView(
                        getView()?.findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)!!,
                        true
                    ) {
                        if (!loading) {
                            loading = true
                            getView()?.findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)?.run {
                                ViewUtils.visible(this)
                            }
                            hideLoading()
                        }
                    }
                    var vipCodeUrl = ""
                    mUrl?.let {

                        val user = AppContext.userProvider.user()
                        // Example: mAction "list" appends "&action=list", while null or empty
                        // appends nothing. If mUrl is null, vipCodeUrl stays empty and that empty
                        // string is still passed to loadUrl.
                        val action = if (mAction.isNullOrEmpty()) {
                            ""
                        } else {
                            "&action=$mAction"
                        }
                        // Query carries the login token, user id and app version
                        vipCodeUrl =
                            it + "?token=${user.token}&mid=${user.mid}&plat=android" + action + "&ver=" + AppUtils.getAppVersionCode()
                    }

                    getView()?.findViewById<X5WebView>(R.id.mWebViewVipCode)?.loadUrl(vipCodeUrl)
                }
            }
        } catch (e: Exception) {
            Logger.error("error: ${e}")
        }
    }

    override fun getWebView(): WebView? {
        // Returns null before the view exists or after it is destroyed.
        return getView()?.findViewById<X5WebView>(R.id.mWebViewVipCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a MainAppBehaviorImpl has its callback cleared; other behavior types are left as
        // they are.
        val behavior = MainAppInjector.getInstance().behavior
        if (behavior is MainAppBehaviorImpl) {
            behavior.callback = null
        }
    }
}
