/*
 * Shows a web page in a WebView and answers the page's bridge messages with native actions. The
 * cached URL gets the user's token, mid, platform and version appended, and is loaded only after
 * the title bar's next layout. Messages reach businessCustom, which toggles title-bar buttons or
 * opens a player, customer service, course detail or native payment. For payment, the
 * bus_payNative callback ID is kept in responseId, pay info is fetched and startPay hands off to
 * WeChat or Alipay. It then watches their result LiveData, and queryOrder polls the order until
 * sendResultToJs returns the final status to the page under that ID.
 */
package com.solvinix.mainapp.setting.distribution

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.android.base.data.Resource
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import androidx.core.view.doOnNextLayout
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.utils.JsonUtils
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_h5_distribution.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class DistributionFragment : Hilt_DistributionFragment() {

    /**
     * The layout provides the title bar and root view, which are reached through the synthetic
     * imports.
     */
    override fun getLayoutId() = R.layout.fragment_h5_distribution

    /**
     * Read from the fragment's cache under key "url". When it is null, the query string is never
     * built and an empty URL is loaded.
     */
    private var mUrl by CacheBackedProperty<String?>("url")

    /**
     * Only an explicit false selects the white back icon and separator color. Both null and true
     * fall to the branch that paints the root view white.
     */
    private var openDistribution by CacheBackedProperty<Boolean?>("openDistribution")

    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * Casts each emitted value to PayResult. A result that is neither success nor failed shows
     * nothing.
     */
    class ShareResultObserver<T> : Observer<T> {
        override fun onChanged(it: T) {
            when {
                (it!! as PayResult).isSuccess() -> {
                    ToastUtils2.show("分享成功")
                }
                (it as PayResult).isFailed() -> {
                    ToastUtils2.show("分享失败")
                }
            }
        }
    }

    /**
     * Styles the status bar and configures the title bar. Web setup waits for the title bar's next
     * layout.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(requireActivity())
        webTitleBarDistribution?.setTitleBarListener(this)
        webTitleBarDistribution?.run {
            setTitle("")
            setTitleGravity(Gravity.START)

            // The title bar stays invisible until the first page-prepared callback shows it.
            ViewUtils.invisible(this)
            if (openDistribution == false) {
                leftImageButton.setImageResource(R.drawable.app_base_icon_back_white)
                setBottomSeparatorColor("#F5EEFA")
            } else {
                rootDistribution.setBackgroundColor(ColorUtils.getColor(R.color.white))
            }
            // Back steps through WebView history first. The activity's back press runs only when
            // there is no history.
            setOnBackClickListener {
                when {
                    mWebView.canGoBack() -> mWebView.goBack()
                    else -> activity?.onBackPressed()
                }
            }
            // Opens the cached URL, without the appended query parameters, in a new web page with
            // header and toolbar. A null URL becomes an empty string.
            setRightClickListener {
                val url = mUrl ?: ""
                mMainNavigator.openWeb(
                        "",
                        url,
                        "",
                        isShowHead = true,
                        isShowToolBar = true,
                        barPadding = true
                )
            }
            setCenterClickListener {
                mWebView.reload()
            }
        }
        try {
            webTitleBarDistribution?.doOnNextLayout {
                showLoading()
                // Cleared so that only the first callback after this point shows the title bar and
                // hides loading. Later callbacks are skipped.
                isPrepared = false
                setupWebView(webTitleBarDistribution, true) {
                    if (!isPrepared) {
                        isPrepared = true
                        lifecycleScope.launch {
                            webTitleBarDistribution?.let { ViewUtils.show(it) }
                        }
                        hideLoading()
                    }
                }
                var url = ""
                mUrl?.let {
                    val user = AppContext.appDataSource().user()
                    // For a cached value U, the result is U?token=T&mid=M&plat=android&ver=N,
                    // built from the current user and the app's version code.
                    url = "$it?token=${user.token}&mid=${user.mid}&plat=android&ver=${AppUtils.getAppVersionCode()}"
                }
                mWebView.loadUrl(url)
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Dispatches on handlerName. A null bean is ignored, and unknown names only show a toast.
     */
    override fun businessCustom(bean: BusinessCustomBean?) {
        if (bean == null) return
        when (bean.handlerName) {
            "bus_showBackBtn" -> { // 显示或隐藏返回上一级按钮
                // A missing "show" key counts as false, which hides the title bar.
                val show = if (bean.busData.has("show")) bean.busData.getBoolean("show") else false
                val webTitleBar: WebViewTitleBar? = webTitleBarDistribution
                webTitleBar?.let {
                    ViewUtils.setVisible(it, show)
                }
            }
            "bus_toggleNavItemRight" -> { // 显示或隐藏右侧按钮
                val show = bean.busData.getBoolean("show")
                val text = bean.busData.getString("title")
                val webTitleBar: WebViewTitleBar? = webTitleBarDistribution
                // An empty title leaves the current title unchanged.
                if (text.isNotEmpty()) {
                    webTitleBar?.setTitle(text)
                }
                // The first argument is always GONE. Only the second follows the page's "show"
                // flag.
                webTitleBar?.setShareHelpVisibility(View.GONE, if (show) View.VISIBLE else View.GONE)
            }
            "bus_play" -> {
                // Only the "video" type is handled. Its url is passed as both of the player's
                // first two arguments.
                when (bean.busData.getString("type") ?: "") {
                    "video" -> {
                        val url = bean.busData.getString("url") ?: ""
                        val title = bean.busData.getString("title") ?: ""
                        mMainNavigator.openPlayer(url, url, title, null)
                    }
                    else -> {
                        Logger.log("不支持类型播放")
                    }
                }
            }
            "bus_goService" -> {
                // With WeChat installed, the cached "common_config" supplies the customer-service
                // ids. If that cache is empty, nothing happens. Without WeChat, the native
                // customer-service page opens.
                if (WeChatManager.getInstance().isWechatInstalled()) {
                    val userConfigCache = AppContext.storageManager().stableStorage().get<ConfigData>("common_config", DistributionConfigCache().getType())
                    if (userConfigCache != null) {
                        val customerService = userConfigCache.customerService
                        WeChatManager.getInstance().startCustomerService(customerService.cropId, customerService.url)
                    }
                } else {
                    mMainNavigator.openCustomerService()
                }
            }
            "bus_goCourseDetail" -> {
                val courseName = bean.busData.getString("course_name")
                val courseId = bean.busData.getString("course_id")
                mMainNavigator.openLearningDetail(ClassItemNewData(course_id = courseId, course_name = courseName))
            }
            "bus_payNative" -> {
                // Saved before the login and order checks, so sendResultToJs answers this call. A
                // later bus_payNative overwrites it.
                responseId = bean.callbackID ?: ""
                val orderId = if (bean.busData.has("orderId")) bean.busData.getString("orderId") else ""
                // Defaults to 3. Values below 3 are requested as 3 on the next call, but startPay
                // still gets the raw value. For example, payType 1 requests pay info for 3 and
                // then takes the Alipay branch.
                val payType = if (bean.busData.has("payType")) bean.busData.getInt("payType") else 3
                if (!AppContext.loginManager().checkLogin(true)) return
                if (orderId.isEmpty()) {
                    ToastUtils2.show("订单ID异常")
                    return
                }
                showLoading()
                viewModel.getPayInfo(if (payType >= 3) payType else 3, orderId) { wxPayInfo ->
                    hideLoading()
                    if (AppContext.loginManager().checkLogin(true)) {
                        when {
                            // Only errorCode -1 continues to payment. Any other code shows
                            // errorMsg and stops.
                            wxPayInfo.errorCode != -1 -> {
                                hideLoading()
                                ToastUtils2.show(wxPayInfo.errorMsg)
                            }
                            else -> {
                                // Fields are copied by position. The Alipay branch later reads
                                // nonceStr and out from this object.
                                val payInfo = PayInfo(wxPayInfo.appId,
                                        wxPayInfo.partnerId,
                                        wxPayInfo.prepayId,
                                        wxPayInfo.packageVal,
                                        wxPayInfo.noncestr,
                                        wxPayInfo.timestamp,
                                        wxPayInfo.sign,
                                        wxPayInfo.outTradeNo)
                                startPay(payType, payInfo, orderId)
                            }
                        }
                    }
                }
            }
            else -> {
                ToastUtils2.show("不支持的协议")
            }
        }
    }

    /**
     * The callback ID of the latest bus_payNative message, echoed back as responseID.
     */
    private var responseId: String? = ""

    private val viewModel: MainViewModel by viewModels()

    /**
     * Starts true and is reset to false each time web setup runs after layout.
     */
    private var isPrepared = true

    /**
     * Set true when a WeChat or Alipay pay call is issued. Any new result after that sets it back
     * to false.
     */
    private var payPending = false

    /**4微信；其他支付宝*/
    private fun startPay(payType: Int, payInfo: PayInfo, orderId: String) {
        hideLoading()
        when {
            // Login is checked again because the pay-info request completes asynchronously.
            !AppContext.loginManager().checkLogin(true) -> return
            else -> {
                when (payType) {
                    4 -> {
                        if (WeChatManager.getInstance().isWechatInstalled()) {
                            payPending = true
                            WeChatManager.getInstance().pay(payInfo)
                        } else {
                            showMessage("请安装微信")
                        }
                        // The result observer is attached even when WeChat is not installed. Any
                        // new result clears payPending, but only success starts the order query.
                        WeChatManager.getInstance().run {
                            // LiveData redelivers its current value to a new observer. The
                            // identity check against this snapshot skips that stale value, so only
                            // a result produced after this point counts.
                            val lastResult = wxPayResultData.value
                            // Removing earlier observers keeps repeated payments from stacking
                            // observers that would query older orders.
                            wxPayResultData.removeObservers(this@DistributionFragment)
                            wxPayResultData.observe(this@DistributionFragment, Observer {
                                // A failed or cancelled result only clears payPending. Only
                                // success starts the order query.
                                if (it === lastResult) return@Observer
                                payPending = false
                                when {
                                    it.isSuccess() -> {
                                        showLoadingDialog("", true, true)
                                        queryOrder(orderId)
                                    }
                                }
                            })
                        }
                    }
                    else -> {
                        if (AliPayManager.getInstance().isAlipayInstalled(requireContext())) {
                            when {
                                // Alipay takes its order string from nonceStr. If nonceStr is
                                // empty, a message is shown and no payment starts.
                                payInfo.nonceStr.isNullOrEmpty() -> showMessage("支付数据异常，请退出重试")
                                else -> {
                                    payPending = true
                                    // A null out value is passed as an empty string.
                                    AliPayManager.getInstance().pay(payInfo.nonceStr, payInfo.out ?: "", requireActivity())
                                }
                            }
                        } else {
                            showMessage("请安装支付宝")
                        }
                        AliPayManager.getInstance().run {
                            // Same stale-value skip and observer replacement as the WeChat branch,
                            // applied to Alipay's result LiveData.
                            val lastResult = payResultData.value
                            payResultData.removeObservers(this@DistributionFragment)
                            payResultData.observe(this@DistributionFragment, Observer {
                                if (it === lastResult) return@Observer
                                payPending = false
                                when {
                                    it.isSuccess() -> {
                                        showLoadingDialog("", true, true)
                                        queryOrder(orderId)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call issues a new request under the "distributionPage" tag, and its callback decides
     * whether to ask again.
     */
    private fun queryOrder(orderId: String) {
        viewModel.queryOrderLingli("distributionPage", orderId) {
            when (it.status) {
                // Status 2 asks again after 1000 ms in the fragment's lifecycleScope. For example,
                // replies 2, 2, 3 make three requests with about two seconds of delay, then report
                // 3.
                2 -> {
                    lifecycleScope.launch {
                        delay(1000)
                        queryOrder(orderId)
                    }
                }
                // Status 3 hides loading and reports without a toast. Every other status shows a
                // toast and then reports.
                3 -> {
                    hideLoading()
                    sendResultToJs(it.status)
                }
                else -> {
                    hideLoading()
                    ToastUtils2.show("支付异常")
                    sendResultToJs(it.status)
                }
            }
        }
    }

    /**
     * Used for messages no handler takes. If a callbackID is present, callback JS is still sent so
     * the page gets a reply. The log line runs in every case.
     */
    override fun handleJson(json: JSONObject?) {
        val callbackID = json?.optString("callbackID") ?: ""
        val handlerName = json?.optString("handlerName") ?: ""
        if (callbackID.isNotEmpty()) {
            callbackToJs(Preconditions.buildCallbackJs(handlerName, callbackID))
        }
        Logger.log("不支持的协议")
    }

    override fun getWebView(): WebView? = mWebView

    override fun observeData() {
        WeChatManager.getInstance().run {
            // Every share result, from any screen, reaches ShareResultObserver while this fragment
            // is active.
            shareResult().observe(this@DistributionFragment, ShareResultObserver())
        }
        // The channel name matches getPageName and the tag given to queryOrderLingli. Each
        // emission hides loading and passes the value to Util.showError as a Resource.
        LiveDataBus.channel("distributionPage").observe(this, Observer {
            hideLoading()
            Util.showError(it as Resource<Any>)
        })
    }

    override fun updateTitle(title: String?) {
        webTitleBarDistribution?.setTitle(title)
    }

    /**
     * Wraps the status code and responseId in an H5Result, serializes it to JSON and turns it into
     * invoke-JS code for callbackToJs.
     */
    private fun sendResultToJs(payStatus: Int) {
        val responseData = H5Result()
        responseData.responseData = H5Result.ResponseData().apply {
            code = payStatus
        }
        responseData.responseID = responseId
        callbackToJs(Utils.buildInvokeJSCodeStr(JsonUtils.toJson(responseData)))
    }

    override fun getPageName(): String {
        return "distributionPage"
    }

    /**
     * Clears the callback on the shared behavior only when that behavior is a MainAppBehaviorImpl.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (MainAppInjector.getInstance().behavior as? MainAppBehaviorImpl)?.callback = null
    }

    /**
     * External URLs open through BrowserLauncher. Otherwise the activity's back stack is popped
     * and the url is not loaded.
     */
    override fun openUrl(isOut: Boolean, url: String) {
        when {
            isOut -> {
                BrowserLauncher().apply {
                    context = requireContext()
                    this.url = url
                }.launch()
            }
            else -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
