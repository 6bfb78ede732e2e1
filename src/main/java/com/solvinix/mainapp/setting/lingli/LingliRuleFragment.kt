/*
 * Shows a rule page in a web view under a title bar. On view creation it reads the rule URL from
 * the cached common config, choosing the new or old URL by TextHelper.isNewVip2, then loads it
 * with user, tab and app parameters appended. The first time the setupWebView callback runs, the
 * title bar is shown and onPageLoaded is called. A URL request from the page either opens in an
 * external browser or pops the back stack. Unhandled JS messages are answered through callbackToJs
 * when they carry a callback ID, and the bridge behavior's callback is cleared when the view is
 * destroyed.
 */
package com.solvinix.mainapp.setting.lingli

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.blankj.utilcode.util.AppUtils
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.log.Logger
import app.util.text.TextHelper
import org.json.JSONObject

@AndroidEntryPoint
class LingliRuleFragment : Hilt_LingliRuleFragment() {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Both tab values are stored through CacheBackedProperty under their own keys and are sent as
     * the tab1 and tab2 query parameters.
     */
    private var tab1 by CacheBackedProperty<String>("lingli_rule_tab1")
    private var tab2 by CacheBackedProperty<String>("lingli_rule_tab2")
    /**
     * Set in onViewReady and stays empty when the config or its setting is missing.
     */
    private var ruleUrl = ""
    /**
     * Starts true, so the page callback does nothing until onViewReady clears it.
     */
    private var titleBarVisible = true

    /**
     * Missing fields and a null object both read as empty strings, so a message without a
     * callbackID is only logged. With an ID, a message built from handlerName, the ID, 0, null and
     * 12 goes back to JS before the log.
     */
    override fun handleJson(jsonObject: JSONObject?) {
        val callbackId = jsonObject?.optString("callbackID") ?: ""
        val handlerName = jsonObject?.optString("handlerName") ?: ""
        if (callbackId.isNotEmpty()) {
            callbackToJs(Preconditions.buildCallbackMessage(handlerName, callbackId, 0, null, 12))
        }
        Logger.e("不支持的协议")
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_h5_lingli_rule
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Both branches read the same common_config entry with different token types. The new-VIP
        // branch takes lingliRuleUrlNew and the other takes lingliRuleUrl, each falling back to an
        // empty string.
        this.ruleUrl = if (TextHelper.isNewVip2()) {
            AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", ConfigTypeTokenPrimary().type)?.setting?.lingliRuleUrlNew ?: ""

        } else {
            AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", ConfigTypeTokenAlt().type)?.setting?.lingliRuleUrl ?: ""
        }
        this.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingliRule)?.run {
            this.setTitle("灵力消耗规则")
            // Action id 0 goes to the back button and id 1 to the right button.
            setOnBackClickListener(LingliRuleAction(0, this@LingliRuleFragment))
            setRightClickListener(LingliRuleAction(1, this@LingliRuleFragment))
        }
        try {
            // The block runs only when the title bar is found, and the page is loaded only if the
            // web view is found as well.
            AndroidUiUtils.ifNotNull(this.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingliRule)) {
                resetWebView()
                // The bar starts flagged as hidden so the bindTitleBar callback shows it once.
                // After that the flag stops repeat calls to onPageLoaded.
                titleBarVisible = false
                setupWebView(it, true) {
                    if (!titleBarVisible) {
                        titleBarVisible = true
                        this@LingliRuleFragment.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingliRule)
                            ?.let { tb ->
                                ViewUtils.show(tb)
                            }
                        onPageLoaded()
                    }
                }
                val baseRule = ruleUrl
                var url: String = baseRule
                // Sent as app_review; it is the stored show_account_login flag, defaulting to
                // false.
                val appReview = TextHelper.getStoredBoolean("show_account_login", false)
                val user = AppContext.appDataSource().user()
                // True only when a non-empty sale_agent string is stored, which makes check_params
                // "none" instead of empty.
                val saleAgent = AppContext.storageManager().stableStorage()
                    .getString("sale_agent", "").length > 0
                // For token t and mid 7 the appended text begins token=t&mid=7&plat=android&tab1=,
                // followed by the remaining parameters in the order shown.
                val urlBuilder = TextHelper.newBuilderTwoStrings(url, "token=")
                    .append(user.token).append("&mid=").append(user.mid)
                    .append("&plat=android")
                    .append("&tab1=").append(tab1)
                    .append("&tab2=").append(tab2)
                    .append("&ver=").append(AppUtils.getAppVersionCode())
                    .append("&ver_name=").append(AppUtils.getAppVersionName())
                    .append("&check_params=").run {
                        // append returns the builder, so run yields it and the chain goes on to
                        // is_new_vip in both branches.
                        if (saleAgent) {
                            append("none")
                        } else {
                            append("")
                        }
                    }.append("&is_new_vip=").append(user.isNewVip)
                    .append("&app_review=").append(appReview)
                url = urlBuilder.toString()
                this@LingliRuleFragment.view?.findViewById<X5WebView>(R.id.webViewLingliRule)?.loadUrl(url)
            }
        } catch (e: Exception) {
            // Any exception in setup or URL building is logged with its text instead of crashing,
            // and the page is then not loaded.
            Logger.e(TextHelper.concatStringException("error: ", e))
        }
    }

    /**
     * When open is true, the URL goes to a BrowserLauncher; requireContext throws if the fragment
     * is detached. When open is false, the URL is ignored and the activity back stack is popped,
     * which does nothing without an activity.
     */
    override fun openUrl(
        open: Boolean,
        url: String,
    ) {
        if (open) {
            BrowserLauncher().run {
                setContext(requireContext())
                setUrl(url)
                launch()
            }
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Returns null once the view is gone or has no web view.
     */
    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView>(R.id.webViewLingliRule)
    }

    /**
     * A null title falls back to the fixed rule page title.
     */
    override fun updateTitle(title: String?) {
        view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingliRule)?.setTitle(title ?: "灵力消耗规则")
    }

    /**
     * The callback is cleared only when the injector's behavior is a MainAppBehaviorImpl, so none
     * stays set on it after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val hybridJs = MainAppInjector.getInstance().behavior
        if (hybridJs is MainAppBehaviorImpl) {
            hybridJs.callback = null
        }
    }

    /**
     * Token type for the new-VIP read of common_config.
     */
    class ConfigTypeTokenPrimary : CacheTypeToken<ConfigData>()

    /**
     * Token type for the other read, holding the same ConfigData type.
     */
    class ConfigTypeTokenAlt : CacheTypeToken<ConfigData>()
}
