/*
 * Routed screen that turns a given address into a full URL and hosts one web fragment built from
 * its settings. The @Autowired fields are for ARouter to fill from the extras under the named
 * keys. setupContent completes the URL, copies the settings into a new Bundle under the same keys,
 * and adds either a BaseWebFragment or the named fragment class. It adds the fragment only on
 * first creation.
 */
package com.calnovio.sysapp.web

import android.os.Bundle
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.android.base.utils.android.StatusBarUtils
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.app.base.data.DataContext
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import base.log.Logger
import kotlin.jvm.JvmField

@Route(path = "/app_browser/browser")
class BrowserActivity : AppBaseActivity() {
    /**
     * 自定义fragment时需要
     */
    @JvmField
    @Autowired(name = "fragment_class_key")
    var fragmentClass: String? = null

    /**
     * Raw address, which may be absolute, start with www, start with a slash or be relative;
     * setupContent completes it.
     */
    @JvmField
    @Autowired(name = "url_key")
    var url: String? = null

    /**
     * 传递给fragment的参数
     */
    @JvmField
    @Autowired(name = "arguments_key")
    var arguments: Bundle? = null

    /**
     * Passed on to the fragment as a class name string, sent as an empty string when null.
     */
    @JvmField
    @Autowired(name = "js_call_interceptor_class_key")
    var jsCallInterceptorClass: String? = null

    /**
     * 是否启用缓存
     */
    @JvmField
    @Autowired(name = "cache_enable")
    var cacheEnable = false

    /**
     * Defaults to true, so the header shows unless the extra sets it false.
     */
    @JvmField
    @Autowired(name = "show_header")
    var showHeader = true


    override fun getLayoutId(): Any? = R.layout.app_base_web_activity

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        StatusBarUtils.setup(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        Logger.debug("fragmentClass = $fragmentClass")
        Logger.debug("showHeader = $showHeader")
        Logger.debug("targetUrl = $url")
        Logger.debug("bundle = $arguments")
        Logger.debug("customJsCallInterceptor = $jsCallInterceptorClass")
        Logger.debug("cacheEnable = $cacheEnable")
        // A null url is treated as empty and goes through the same completion steps.
        var targetUrl = url ?: ""
        // An address beginning with www has no scheme, so https is added first; otherwise
        // isValidUrl would reject it and the base address would be prefixed instead.
        if (targetUrl.startsWith("www")) {
            targetUrl = "https://$targetUrl"
        }
        // 不是有效 URL 时，用基础 Web 地址补全
        if (!URLUtil.isValidUrl(targetUrl)) {
            // A leading slash is joined to the result of WebUtils.removePath on the base address;
            // any other text is appended to the full base address.
            targetUrl = if (targetUrl.startsWith("/")) {
                "${WebUtils.removePath(DataContext.baseWebUrl())}$targetUrl"
            } else {
                DataContext.baseWebUrl() + targetUrl
            }
        }
        Logger.debug("final = $targetUrl")
        // Uses the same key names as the extras, so the fragment reads each setting under a
        // familiar name.
        val bundle = Bundle()
        bundle.putString("url_key", targetUrl)
        bundle.putString("js_call_interceptor_class_key", jsCallInterceptorClass ?: "")
        bundle.putBoolean("show_header", showHeader)
        bundle.putBoolean("cache_enable", cacheEnable)
        // The caller's own arguments are nested whole under arguments_key, and only when supplied.
        arguments?.let {
            bundle.putBundle("arguments_key", it)
        }
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // A null or empty class name falls back to BaseWebFragment.
            if (fragmentClass.isNullOrEmpty()) {
                val fragment = BaseWebFragment()
                fragment.arguments = bundle
                // Skips the transaction when the fragment manager is already destroyed.
                if (!supportFragmentManager.isDestroyed) {
                    val transaction = supportFragmentManager.beginTransaction()
                    FragmentTransactionHelper(supportFragmentManager, transaction).replace(fragment)
                    transaction.commit()
                }
            } else {
                // The named class must be instantiable by Fragment.instantiate, or this call
                // throws.
                val fragment = Fragment.instantiate(this, fragmentClass!!, bundle)
                if (!supportFragmentManager.isDestroyed) {
                    val transaction = supportFragmentManager.beginTransaction()
                    FragmentTransactionHelper(supportFragmentManager, transaction).replace(fragment)
                    transaction.commit()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
