/*
 * Hosts a web page for buying lingli and bridges its JS messages to native sign-in, subscription
 * and payment flows. In setUpView the page address is built from the cached arguments and the
 * current user, then loaded into the web view; the title bar stays hidden until the page-finished
 * callback reveals it. A "bus_payTokens" message fetches pay info, starts WeChat or Alipay, and
 * observes the SDK's LiveData result, then polls the order status until it is no longer pending.
 * The outcome goes back to JS through sendResultToJs, using the callbackId stored by the most
 * recent business message, so callbackId, isPaying and isWebViewReady are shared between these
 * steps.
 */
package com.solvinix.mainapp.setting.lingli

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.clickTrigger
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.setViewVisible
import com.android.base.utils.android.views.visible
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.models.OrderInfoLingli
import com.app.base.data.utils.JsonUtils
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.WxPayInfo
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.talmevo.jsbridge.BrowserLauncher
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import log.util.logE
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLEncoder
import javax.inject.Inject

/**
 * 灵力申购
 **/

@AndroidEntryPoint
class LingliBuyFragment : Hilt_LingliBuyFragment() {

    /**
     * Injected by Hilt; opens the sign-in, subscription and agent screens requested by the page or
     * by the history link.
     */
    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * Base page address; when null, setUpView loads an empty string instead of a built URL.
     */
    private var mUrl by CacheBackedProperty<String?>(key = "lingli_url")

    /**
     * Read with == true / == false checks, so a null value matches neither: the history link and
     * the balance text are both hidden, and the balance is not refreshed.
     */
    private var isUserCenter by CacheBackedProperty<Boolean?>(key = "lingli_isUserCenter")
    private var isWarn by CacheBackedProperty<Boolean?>(key = "lingli_iswarn")
    /**
     * Unless this is exactly true, onDestroy sets the today-sign-in flag for a logged-in user.
     */
    private var isTaskHome by CacheBackedProperty<Boolean?>(key = "lingli_is_task_home")
    private var voiceKey by CacheBackedProperty<String>(key = "lingli_voice_key")

    private var key by CacheBackedProperty<String>(key = "lingli_key")
    private var modelId by CacheBackedProperty<String>(key = "lingli_model_id")
    private var contentType by CacheBackedProperty<String?>(key = "lingli_contentType")
    /**
     * Sent as one query value: for example ["a","b"] is joined to "a,b" and then URL-encoded as
     * "a%2Cb".
     */
    private var capacities by CacheBackedProperty<List<String>?>(key = "lingli_capacities")


    val mainViewModel by viewModels<MainViewModel>()

    /**
     * 支付操作是否正在执行中
     */
    private var isPaying = false

    /**
     * true - JS侧用WebView 加载完成，可以被使用
     * false - 未加载完成
     */
    private var isWebViewReady = true

    /**
     * Only one id is kept: each business message overwrites it, so a payment or VIP result reports
     * to whichever message arrived last.
     */
    private var callbackId: String? = ""

    /**
     * When the message carries a callback id, the page still gets an answer built from its handler
     * name and that id; the message is logged as unsupported either way.
     */
    override fun handleJson(json: JSONObject?) {
        val callbackID = json?.optString("callbackID").orEmpty()
        val handlerName = json?.optString("handlerName").orEmpty()
        if (callbackID.isNotEmpty()) {
            val h5Result = Preconditions.buildJsCallback(handlerName, callbackID)
            callbackToJs(h5Result)
        }
        logE("不支持的协议")
    }

    /**
     * Dispatches page requests by handler name; any other name is ignored, and its callback id is
     * not stored.
     */
    override fun businessCustom(bean: BusinessCustomBean?) {
        bean?.run {
            val businessHandlerName = bean.handlerName
            when (businessHandlerName) {
                "bus_taskAd" -> {
                    callbackId = bean.callbackID ?: ""
                    mMainNavigator.openSignIn()
                }

                "bus_buyVip" -> {  // 购买VIP
                    callbackId = bean.callbackID ?: ""
                    mMainNavigator.openSubscribe(
                        SubscribeBundleData(
                            1, "设置"
                        )
                    )
                }

                "bus_payTokens" -> {
                    callbackId = bean.callbackID ?: ""

                    // A missing orderId becomes "", which later stops the flow with the "order ID
                    // error" toast.
                    val orderId = if (bean.busData.has("orderId")) {
                        bean.busData.getString("orderId")
                    } else {
                        ""
                    }
                    // Defaults to 3; startPayment treats 4 as WeChat and any other value as
                    // Alipay.
                    val payType: Int = if (bean.busData.has("payType")) {
                        bean.busData.getInt("payType")
                    } else {
                        3
                    }
                    // The payment continues only if checkLogin(true) returns true.
                    if (AppContext.loginHelper().checkLogin(true)) {
                        if (orderId.isNullOrEmpty()) {
                            ToastUtils2.show("订单ID异常")
                        } else {
                            // Only the pay-info request uses the raised value, for example 1
                            // becomes 3; startPayment still receives the original payType.
                            val payTypeFormat = payType.coerceAtLeast(3)
                            showLoading()
                            mainViewModel.getPayInfo(
                                payTypeFormat, orderId
                            ) { info: WxPayInfo ->
                                if (!AppContext.loginHelper().checkLogin(true)) {
                                    dismissLoading()
                                    return@getPayInfo
                                }
                                // An errorCode of -1 is the success case; the pay fields are
                                // copied into the SDK's PayInfo in order.
                                if (info.errorCode == -1) { // success
                                    val prePayInfo = PayInfo(
                                        info.appId,
                                        info.partnerId,
                                        info.prepayId,
                                        info.packageVal,
                                        info.noncestr,
                                        info.timestamp,
                                        info.sign,
                                        info.outTradeNo
                                    )
                                    startPayment(payType, prePayInfo, orderId ?: "")
                                } else {
                                    dismissLoading()
                                    ToastUtils2.show(info.errorMsg)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the loading shown for the pay-info request before handing control to the payment SDK.
     */
    private fun startPayment(payType: Int, prePayInfo: PayInfo, orderId: String) {
        dismissLoading()
        if (!AppContext.loginHelper().checkLogin(true)) {
            return
        }
        if (payType == 4) {
            wechatPay(prePayInfo, orderId)
        } else {
            alipay(prePayInfo, orderId)
        }
    }

    /**
     * The result observer is attached even when WeChat is missing and no payment starts.
     */
    private fun wechatPay(params: PayInfo, orderId: String) {
        if (WeChatManager.getInstance().isInstalled()) {
            isPaying = true
            WeChatManager.getInstance().pay(params)
        } else {
            showMessage("请安装微信")
        }
        val wxResultData = WeChatManager.getInstance().wxPayResultData
        // A LiveData delivers its current value to a new observer. Capturing it first lets the
        // identity check drop that old result, so only a result produced after this call reaches
        // onPayResult.
        val staleWxResult = wxResultData.value
        // Removing earlier observers keeps repeated payments from stacking handlers that would
        // each query the order.
        wxResultData.removeObservers(this)
        wxResultData.observe(this) {
            if (it !== staleWxResult) {
                onPayResult(it, orderId)
            }
        }
    }

    private fun alipay(params: PayInfo, orderId: String) {
        if (AliPayManager.getInstance().isInstalled(requireContext())) {
            // The order string for Alipay is carried in nonceStr, and out is passed as the second
            // argument; an empty nonceStr aborts before the SDK is called.
            if (params.nonceStr.isNullOrEmpty()) {
                showMessage("支付数据异常，请退出重试")
            } else {
                isPaying = true
                AliPayManager.getInstance().pay(params.nonceStr, params.out ?: "", requireActivity())
            }
        } else {
            showMessage("请安装支付宝")
        }
        val aliResultData = AliPayManager.getInstance().payResultData
        val staleAliResult = aliResultData.value
        aliResultData.removeObservers(this)
        // Same stale-value filter as the WeChat path, applied to the Alipay result LiveData.
        aliResultData.observe(this) {
            if (it !== staleAliResult) {
                onPayResult(it, orderId)
            }
        }
    }

    /**
     * A failed or cancelled payment only clears isPaying; no loading dialog, order query or JS
     * callback follows.
     */
    private fun onPayResult(it: PayResult, orderId: String) {
        isPaying = false
        if (it.isSuccess()) {
            showLoadingDialog("", cancelable = true, isDelay = true)
            mainViewModel.queryOrderLingli("", orderId) { lingli ->
                handleOrderResult(lingli, orderId)
            }
        }
    }


    /**
     * Status 2 waits one second and queries again, with no retry limit; 3 is success; any other
     * status reports failure. For example, responses 2, 2, 3 lead to two one-second waits and then
     * the success branch.
     */
    private fun handleOrderResult(lingli: OrderInfoLingli, orderId: String) {
        when (lingli.status) {
            2 -> {
                lifecycleScope.launch {
                    delay(1000)
                    mainViewModel.queryOrderLingli("", orderId) {
                        handleOrderResult(it, orderId)
                    }
                }
            }

            3 -> { //成功
                dismissLoading()
                sendResultToJs(lingli.status)
                refreshLingliBalance()
                // Other screens listening on this key learn that a lingli purchase succeeded; the
                // posted 0 carries no data.
                AppEventBus.get<Int>("receive_lingli_pay_success")
                    .postValue(0)
            }

            else -> {
                dismissLoading()
                ToastUtils2.show("支付异常")
                sendResultToJs(lingli.status)
            }
        }
    }

    /**
     * 将支付结果返回给 JS
     */
    private fun sendResultToJs(code: Int) {
        // Only the status code and the stored callbackId are filled in; the JSON is wrapped into
        // an invoke script before being run in the page.
        val h5Result = H5Result()
        h5Result.responseData = H5Result.ResponseData()
        h5Result.responseData.code = code
        h5Result.responseID = callbackId
        callbackToJs(Utils.buildInvokeJSCodeStr(JsonUtils.toJson(h5Result)))
    }

    /**
     * 订阅事件
     */
    override fun subscribeEvents() {
        // This completes the "bus_buyVip" flow: after a pay result event, the user's vipType is
        // sent to JS, but only when subscriptions and vipType are both non-null.
        AppEventBus.payResultEvent().observe(this) {
            AppContext.appDataSource().user().subscriptions?.run {
                AndroidUiUtils.ifNotNull(vipType) { type: Int ->
                    sendResultToJs(type)
                }
            }
        }
    }

    override fun setUpView(rootView: View, savedInstanceState: Bundle?) {
        super.setUpView(rootView, savedInstanceState)
        // Hidden here and made visible only by the page-finished block below.
        val titleBar = requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)
        if (titleBar != null) {
            titleBar.setTitle("我的灵力")
            titleBar.gone()

            // In user-center mode the title and back icon are white and the bar gets the app's
            // main color.
            if (isUserCenter == true) {
                titleBar.setTitleColor("#FFFFFF")
                titleBar.leftImageButton.setImageResource(R.drawable.app_base_icon_back_white)
            }
            titleBar.setOnBackClickListener {
                AndroidUiUtils.popBackStack(this, false)
            }
            titleBar.setOnCloseClickListener {
                AndroidUiUtils.popBackStack(this, false)
            }
            if (isUserCenter == true) {
                titleBar.setBackgroundColor(AndroidUiUtils.getColorCompat(titleBar, R.color.app_main))
            }
        }
        // The history link appears only in user-center mode; the balance text appears only when
        // isUserCenter is false.
        requireView().findViewById<TextView>(R.id.tvLingliHistory).setViewVisible(isUserCenter == true)
        requireView().findViewById<TextView>(R.id.tvLingliHistory)
            .clickTrigger(block = {
                val config: ConfigData? = AppContext.storageManager().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
                config?.let {
                    val lingliData = AgentLingliData()
                    lingliData.url = it.profile.lingliHistoryUrl
                    // Opens the agent screen as type 8, carrying the history URL in its lingli
                    // data.
                    val agentData = AgentData(8, lingliData = lingliData)
                    mMainNavigator.openAgent(agentData)
                }
            })
        requireView().findViewById<TextView>(R.id.tvLingliBuyBalance)
            .setViewVisible(isUserCenter == false)
        if (isUserCenter == false) {
            refreshLingliBalance()
        }

        // Any exception while setting up or loading the web view is logged, leaving the title bar
        // hidden.
        try {
            val webTitleBarLingli = requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)
            AndroidUiUtils.ifNotNull(webTitleBarLingli) { bar: WebViewTitleBar ->
                showLoading()
                // The flag is cleared before setupWebView so the page-finished block reveals the
                // bar and dismisses loading only once, even if it fires several times.
                isWebViewReady = false
                // 页面加载完成后显示标题栏并关闭加载框
                this.setupWebView(bar, true) {
                    if (!isWebViewReady) {
                        isWebViewReady = true
                        val readyTitleBar = view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)
                        readyTitleBar?.let {
                            it.visible()
                        }
                        dismissLoading()
                    }
                }

                // All cached values go in as raw strings, so a null boolean or type appears as
                // "null"; only capacities is encoded.
                val url = mUrl?.let {

                    // app_review is taken from the stored "show_account_login" flag, defaulting to
                    // false.
                    val reviewMode = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
                    val user = AppContext.appDataSource().user()
                    val capacity = capacities?.joinToString(",") ?: ""
                    val capacity2 = URLEncoder.encode(capacity, "utf-8")
                    // A non-empty stored "sale_agent" is sent as "none"; an empty one is sent as
                    // an empty value.
                    var checkParams = AppContext.storageManager().stableStorage().getString("sale_agent", "")
                    if (checkParams.isNotEmpty()) {
                        checkParams = "none"
                    }

                    "${it}?token=${user.token}&mid=${user.mid}&plat=android&isusercenter=" + "$isUserCenter&key=$key&model_id=$modelId&type=$contentType&capacities=$capacity2&iswarn=$isWarn&voice_key=" + "$voiceKey&ver=${AppUtils.getAppVersionCode()}&ver_name=${AppUtils.getAppVersionName()}&app_review=" + "$reviewMode&is_new_vip=${user.isNewVip}&check_params=$checkParams"
                } ?: ""
                // Only the part before '?' is logged, so the token and the other query values stay
                // out of the log.
                logE("this==LingliBuyFragment webUrl==${url.substringBefore('?')}")
                view?.findViewById<X5WebView>(R.id.mWebViewLingli)?.loadUrl(url)
            }
        } catch (e: Exception) {
            logE("error: $e")
        }


    }


    /**
     * true opens url through BrowserLauncher outside this screen.
     */
    override fun openUrl(open: Boolean, url: String) {
        if (open) {
            val launcher = BrowserLauncher()
            launcher.setContext(requireContext())
            launcher.setUrl(url)
            launcher.launch()
        } else {
            // openUrl(false, …) ignores url and closes this screen.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun getLayoutId(): Any = R.layout.fragment_h5_lingli_buy

    /**
     * Looks the web view up on each call, so it returns null once the view is destroyed.
     */
    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView>(R.id.mWebViewLingli)
    }

    override fun updateTitle(title: String?) {
        val webTitleBarLingli = view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)
        // A null title from the page falls back to the default "My lingli" title.
        webTitleBarLingli?.setTitle(title ?: "我的灵力")
    }

    /**
     * A logged-in user leaving a screen not opened from the task home gets the today-sign-in flag
     * stored, and listeners are notified through the event bus.
     */
    override fun onDestroy() {
        if (AppContext.appDataSource().userLogined() && isTaskHome != true) {
            AppContext.storageManager().stableStorage().putBoolean("show_today_sign_in", true)
            AppEventBus.get<Boolean>("receive_today_sign_in").postValue(true)
        }
        super.onDestroy()
    }

    /**
     * Clears the injector behavior's callback after this view is gone, so it no longer points into
     * this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val inject = MainAppInjector.getInstance().behavior
        if (inject is MainAppBehaviorImpl) {
            inject.callback = null
        }
    }

    /**
     * Waits 300 ms, then refreshes the balance; the text is updated from the user's integral
     * balance only if the view still exists.
     */
    protected fun refreshLingliBalance() {
        lifecycleScope.launch {
            delay(300)
            mainViewModel.getLingliBalance {
                view?.findViewById<TextView>(R.id.tvLingliBuyBalance)?.text =
                    AppContext.appDataSource().user().integral.balance.toString()
            }
        }
    }


}
