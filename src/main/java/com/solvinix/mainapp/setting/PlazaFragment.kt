/*
 * Hosts a web page in a WebView under a title bar, builds that page's URL, and answers calls the
 * page makes through the JS bridge. initView sets up the title bar and WebView, picks a URL from
 * the cached "url" value or from the stored common config, and loads it. The first page-loaded
 * callback hides the mask and calls onPageLoaded. Bridge calls reach businessCustom, which
 * switches on the handler name to open navigation targets or copy text, while handleJson answers
 * other messages. Unless addToken is exactly false, token, user ID and app version are appended to
 * the URL.
 */
package com.solvinix.mainapp.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.bean.BusinessCustomBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_plaza.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class PlazaFragment : Hilt_PlazaFragment() {

    /**
     * optString gives an empty string for a missing key, and a null object also yields empty
     * strings, so a reply goes back only when a callback ID is present; the warning is logged in
     * every case, even after replying.
     */
    override fun handleJson(jsonObject: JSONObject?) {
        val callbackId: String = jsonObject?.optString("callbackID") ?: ""
        val eventName: String = jsonObject?.optString("handlerName") ?: ""
        if (callbackId.isNotEmpty()) {
            callbackToJs(Preconditions.buildResponse(eventName, callbackId))
        }
        Logger.warn("不支持的协议")
    }

    /**
     * Each bus field is read only when its key exists and falls back to an empty string otherwise;
     * unknown handler names and a null bean do nothing.
     */
    override fun businessCustom(funcCommon: BusinessCustomBean?) {
        Logger.debug("busCustomHand")
        if (funcCommon != null) {
            when (funcCommon.getHandlerName()) {
                "bus_goPage" -> { //跳转页面
                    val pageName: String =
                        if (funcCommon.getBusData().has("pageName")) funcCommon.getBusData()
                            .getString("pageName") else ""

                    val postId: String =
                        if (funcCommon.getBusData().has("postId")) funcCommon.getBusData()
                            .getString("postId") else ""

                    // Only "complaint" is handled; any other page name, including a missing one,
                    // leaves the page unchanged.
                    when (pageName) {
                        "complaint" -> {//数字人投诉
                            val begin = AgentData(13)
                            mMainNavigator.openAgent(begin)
                        }
                    }
                }

                "bus_goChat" -> { //跳转AI
                    val type: String = if (funcCommon.getBusData().has("type"))
                        funcCommon.getBusData().getString("type") else ""

                    val prompt: String = if (funcCommon.getBusData().has("prompt"))
                        funcCommon.getBusData().getString("prompt") else ""

                    // The key is read as "nagtive_prompt" exactly, so a page sending another
                    // spelling gets an empty negative prompt.
                    val negativePrompt: String = if (funcCommon.getBusData()
                            .has("nagtive_prompt")
                    ) funcCommon.getBusData().getString("nagtive_prompt") else ""


                    // Any type other than "text", including a missing one, opens drawing.
                    if ("text" == type) { // 与AI对话
                        val begin = AIChatBundleData(prompt = prompt)
                        mMainNavigator.openAiChat(begin)
                    } else { // 绘画
                        // The two prompts are joined by one space, so prompt "cat" with no
                        // negative prompt gives "cat ".
                        AIDrawBundleData(
                            prompt = prompt + ' ' + negativePrompt,
                        ).also {
                            mMainNavigator.openAiDraw(it)
                        }
                    }
                }

                "bus_copyText" -> { //复制文案
                    val text: String =
                        if (funcCommon.getBusData().has("text")) funcCommon.getBusData()
                            .getString("text") else ""

                    // A missing "text" key copies an empty string.
                    ClipboardUtils.copyText(text)
                }

            }
        }

    }

    /**
     * Both values are read and written under these cache keys; null and true both count as "add
     * the token".
     */
    private var mUrl: String? by CacheBackedProperty("url")
    private var addToken: Boolean? by CacheBackedProperty("add_token")

    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * The back stack is popped before returning, and the result is true only when addToken is
     * false.
     */
    override fun interceptBackPress(): Boolean {
        // 直接执行返回操作
        requireActivity().supportFragmentManager.popBackStack()
        return addToken == false
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_plaza
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // The fragment itself receives title bar events.
        val vWebTitleBar = webTitleBar
        vWebTitleBar?.setTitleBarListener(this)

        webTitleBar
            ?.apply {
                setBarColor("#F5EEFA")
                setOnBackClickListener(PlazaClickListener(this@PlazaFragment))
            }
        webTitleBar
            ?.apply {
                AndroidUiUtils.ifNotNull(this) {
                    resetWebView()
                    // The flag starts true, which blocks load callbacks until this point;
                    // resetting it here lets only the first callback after setup run the load
                    // steps.
                    hasStartedLoad = false
                    webTitleBar
                        .apply {
                            setupWebView(this, true) {
                                if (!hasStartedLoad) {
                                    hasStartedLoad = true
                                    //页面加载
                                    lifecycleScope.launch {
                                        // The mask stays 500 ms after the first load, and the
                                        // coroutine ends with the fragment's lifecycle.
                                        delay(500)
                                        ViewUtils.hide(vMask)
                                    }
                                    onPageLoaded()
                                }
                            }
                        }
                    val user = AppContext.appDataSource().user()
                    var plazaHomeUrl = ""
                    // With no cached URL, the plaza home URL comes from the stored "common_config"
                    // entity; if that entity is absent the URL stays empty.
                    if (mUrl.isNullOrEmpty()) {
                        val configData =
                            AppContext.storageManager().stableStorage()
                                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

                        plazaHomeUrl = configData?.let {
                            if (addToken == false) {
                                it.home.plaza_home_url
                            } else {
                                // For example, base "base", token "t", mid 5 and version code 10
                                // give "base?token=t&userId=5&ver=10".
                                it.home.plaza_home_url + "?token=" + user.token + "&userId=" + user.mid + "" +
                                        "&ver=" + AppUtils.getAppVersionCode()
                            }
                        } ?: ""


                    } else {
                        plazaHomeUrl = if (addToken == false) {
                            // The non-null assertion holds because this branch runs only when mUrl
                            // is non-empty.
                            mUrl!!
                        } else {
                            mUrl + "?token=" + user.token + "&userId=" + user.mid + "&ver=" + AppUtils.getAppVersionCode()

                        }
                    }
                    mWebView.loadUrl(plazaHomeUrl)

                }
            }
    }

    private var hasStartedLoad = true

    override fun getPageName(): String {
        return "PlazaFragment"
    }

    /**
     * A true flag opens the URL in a new plaza page with addToken false, so no token is appended;
     * false just pops the back stack.
     */
    override fun openUrl(open: Boolean, url: String) {
        if (open) {
            mMainNavigator.openPlaza(url, false)
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun getWebView(): WebView? {
        return mWebView
    }


    private val viewModel: MainViewModel by viewModels<MainViewModel>()


    /**
     * Clearing the behavior's callback stops bridge events from reaching this fragment after its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val mainAppBehavior = MainAppInjector.getInstance().behavior
        if (mainAppBehavior != null && mainAppBehavior is MainAppBehaviorImpl) {
            mainAppBehavior.callback = null
        }
    }
}
