/*
 * Hosts the AI image-generation screen. It reads an AIDrawBundleData from the launching intent,
 * fills the navigation bar, picks a default model when there is no session yet, and then hands
 * bundleData to the drawing content through navigator.openAiDrawNew. Touches, mask taps and guide
 * taps become event-bus posts, and bus events for the behaviour mask, sign-in and payment return
 * are observed for this activity's lifecycle. Public methods let callers stream the server title,
 * fix the session id and refresh the lingli entry. bundleData is the mutable state that these
 * methods, ModelSelectAction and MultiModelConfigAction read and change.
 */
package com.solvinix.mainapp.aidraw

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.TypeReference
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.app.base.router.RouterManager
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/app_main/ai_draw")
class AIDrawActivity : Hilt_AIDrawActivity() {
    //标题栏是否已经开始流式显示
    private var titleStarted = false
    /**
     * Replaced in onCreate and then edited in place by the model picker, streamServerTitle and
     * applySessionId, so later readers see the latest model, title and session.
     */
    var bundleData: AIDrawBundleData = AIDrawBundleData()
    /**
     * Read once when the activity is constructed. When true, the first-use guide is skipped and
     * the bar title, subtitle and arrow are blanked at the end of initView.
     */
    val showAccountLogin = AppContext.get().stableStorage().getBoolean("show_account_login", false)
    private val viewModel: AIDrawViewModel by viewModels()
    // The navigator TipActivity injects.
    val navigator: MainNavigator get() = mMainNavigator

    override fun getLayoutId(): Any = R.layout.activity_ai_draw

    override fun onCreate(savedInstanceState: Bundle?) {
        //在页面初始化之前读取传入的生图数据
        bundleData = intent.getParcelableExtra<AIDrawBundleData>("ai_draw_data") ?: AIDrawBundleData()
        // A missing extra falls back to an empty AIDrawBundleData above, so later code never has
        // to handle null bundle data.
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and starts the balance fetch, whose callback refreshes the
        // lingli entry.
        initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //初始化状态栏
        StatusBarUtils.setupStatusBar(this)
        //设置状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        //AI生图界面的顶部导航栏对象
        val naviDraw = findViewById<AppNavigationBar>(R.id.NbDraw)
        naviDraw.setBarBackgroundColor(0)
        //导航标题文本的变量，用来存储AI生图的提问词语的内容
        //如果生图提问词语长度大于10，则显示前十个字符加"..."
        val fromTitle = if (bundleData.fromTitle.length > 10) {
            // Example: a 15-character prompt becomes its first 10 characters plus "...". A prompt
            // of exactly 10 characters is shown whole.
            bundleData.fromTitle.substring(0,10) + "..."
            //否则，直接显示整个生图提问词语内容
        } else {
            bundleData.fromTitle
        }
        naviDraw.setTitle(fromTitle)
        //隐藏副标题的箭头
        naviDraw.setSubTitleArrowVisible(false)
        naviDraw.setSubTitle(bundleData.fromModelName)
        naviDraw.setLeftVisible(true)
        //设置导航栏左侧按钮的监听器
        naviDraw.setOnLeftClickListener(AIDrawClickListener(0, this))
        //设置副标题的点击监听器
        naviDraw.setOnSubTitleClickListener(AIDrawClickListener(1, this))
        //新建绘图按钮的点击监听器
        findViewById<ImageView>(R.id.btnNewDraw)?.apply {
            // Starts a new screen with empty bundle data, so no session, title or model carries
            // over, then finishes this one.
            onClick {
                //打开新的AI绘图页面
                navigator.openAiDraw(AIDrawBundleData())
                //关闭当前页面
                finish()
            }
        }
        //底部遮罩层点击的监听器
        findViewById<View?>(R.id.bgBehaviorMask)?.apply {
            // Hides the keyboard first, then tells listeners on the draw bus to hide the bottom
            // behaviour.
            onClick {
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(this@AIDrawActivity)
                //发出底部遮罩层点击的通知
                AIDrawEventBus.instance.getMutableLiveData<Boolean>("receiver_ai_draw_behavior_HIDE").postValue(true)
            }
        }
        //如果不显示账号登录，并且是第一次使用AI生图，则显示新手指引
        if (!showAccountLogin && AppContext.get().stableStorage().getBoolean("is_guide_first_use_draw", true)) {
            //存储第一次使用标记，设置状态为不是第一次使用
            AppContext.get().stableStorage().putBoolean("is_guide_first_use_draw", false)
            //设置新手指引的容器控件可见
            findViewById<ConstraintLayout>(R.id.containerGuideFirst).visible()
            //显示新手指引的图片
            findViewById<ImageView>(R.id.ivModel).setImageResource(R.drawable.icon_guide_first_draw_model)
            //设置明白按钮的监听器
            findViewById<ImageView>(R.id.ivGuideOK).onClick {
                //隐藏新手指引的容器控件
                findViewById<ConstraintLayout>(R.id.containerGuideFirst).gone()
                //恢复公共容器的白色背景
                findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                // Dismissing the guide undoes the overlay styling applied below, restoring the
                // white container and the bar background value set at the start of initView.
                findViewById<AppNavigationBar>(R.id.NbDraw).setBarBackgroundColor(0)
            }
            //公共容器设为半透明黑色遮罩背景
            findViewById<ViewGroup>(R.id.common_container_id)?.setBackgroundResource(R.color.black30alpha)
            // The first-use flag is already stored as false above, so the guide appears at most
            // once, even if the user leaves without tapping OK.
            findViewById<AppNavigationBar>(R.id.NbDraw).setBarBackgroundColor(-1)
        }
        //会话Id为空的话，进行初始化生图模型数据
        if (bundleData.fromSessionId.isNullOrEmpty()) {
            //显示副标题的箭头
            naviDraw.setSubTitleArrowVisible(true)
            //读取通用配置
            val configData: ConfigData? = AppContext.get().stableStorage().getEntity("common_config", object : TypeReference<ConfigData>() {}.type)
            // Model selection runs only for a new session, meaning an empty session id. The
            // non-empty check keeps the draw[0] fallback below in range.
            if (configData != null && !configData.models.draw.isEmpty()) {
                var defaultModel : Model? = null
                //遍历生图模型列表
                for (item in configData.models.draw) {
                    //如果有被标记为是默认模型，那就使用此模型
                    if (item.isDefault) {
                        // The first model flagged isDefault wins, and the break ignores any later
                        // flagged ones.
                        defaultModel = item
                        break
                    }
                }
                //如果没有被标记为是默认模型，直接使用列表里面的排在第一位的生图模型
                val selectModel = defaultModel ?: configData.models.draw[0]
                // Example: with models A, B (default) and C, bundleData and the subtitle take B.
                // With no flagged model they take A.
                bundleData.fromModelID = selectModel.modelId
                bundleData.fromModelName = selectModel.modelName
                naviDraw.setSubTitle(selectModel.modelName)
            }
        }
        // Called after the default model is written into bundleData, so the content placed in
        // containerDraw is handed the chosen model id and name.
        navigator.openAiDrawNew(R.id.containerDraw,bundleData)
        //生图底部弹窗显示类型的通知接收者
        AIDrawEventBus.instance.getLiveData<Boolean>("receiver_ai_draw_behavior_state_bg_mask").observe(this, BehaviorMaskObserver(this))
        // All three observers below are bound to this activity, so they stop receiving events when
        // it is destroyed.
        val appEventBus = AppEventBus.instance
        //签到积分发生变化的通知的接收者
        appEventBus.todaySignInEvent().observe(this, AIDrawChangeObserver(0, this))
        //从支付系统返回到当前界面的通知
        appEventBus.payPageAfterEvent().observe(this, AIDrawChangeObserver(1, this))
        // Runs last so it overrides the title, subtitle and arrow set earlier in this method.
        if (showAccountLogin){
            naviDraw.setTitle("")
            naviDraw.setSubTitle("")
            naviDraw.setSubTitleArrowVisible(false)
        }
    }

    /** Fetches the lingli balance the header entry shows. */
    private fun initData() {
        // The callback always passes false, so after this fetch the entry is hidden whatever
        // LingliRuleUtils.needsUpgrade returns. Only a caller passing true can show it.
        mainViewModel.getLingliBalance { updateLingliEntry(false) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //将结果分发给Fragment
        RouterManager.dispatchActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }

    /**
     * Every ACTION_DOWN anywhere on the screen posts a dismiss signal before child views get the
     * touch. The super result is still returned, so the event is delivered normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //按下时发出关闭选择弹窗的通知
        if (ev.action == MotionEvent.ACTION_DOWN) {
            LiveDataBus.instance.getMutableLiveData<Boolean>("receiver_select_pop_dismiss").postValue(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Empty titles are ignored, and titleStarted is never reset here, so only the first non-empty
     * title is streamed for each activity instance. bundleData.fromTitle is updated at once while
     * the bar fills in over time.
     */
    fun streamServerTitle(title: String) {
        //如果生图提问为空，那么就结束函数
        if (title.isEmpty()) {
            return
        }
        //已经启动了生图提问标题栏的流式显示
        if (titleStarted) {
            return
        }
        //设置已经启动了生图提问标题栏的流式显示的标记
        titleStarted = true
        //设置了标题栏生图的提问词
        bundleData.fromTitle = title
        // Each pass rebuilds streamTitle with one more character. Because of the delay before
        // setTitle, the first character appears after 150 ms.
        var streamTitle = ""
        //协程
        lifecycleScope.launch(Dispatchers.Main) {
            // Each character appears 150 ms after the previous one. For a 20-character title, 10
            // characters plus "..." are showing after about 1.5 s and the loop stops there.
            for (i in title.indices) {
                //不在活跃状态就不流式渲染了
                if (!isActive) {
                    // Stops the animation once lifecycleScope has been cancelled.
                    break
                }
                //生图提问词语内的字符，逐个拼接显示。
                //开始的时候streamTitle为空字符串，所以为生图提问词语内的第一个字符
                streamTitle = StringBuilder(streamTitle)
                //for循环,逐字显示生图的提问词语。
                    .append(title[i].toString())
                    .toString()
                //延迟150ms
                delay(150)
                //设置标题栏内部显示生图的提问词语的前几个字符
                findViewById<AppNavigationBar>(R.id.NbDraw)?.setTitle(streamTitle)
                //超过长度则加入省略号显示，并退出循环
                if (streamTitle.length >= 10 && title.length > 10) {
                    // Example: a 12-character title shows its first 10 characters plus "..." after
                    // about 1.5 s. A title of exactly 10 characters fails the second test and is
                    // shown whole, without an ellipsis.
                    findViewById<AppNavigationBar>(R.id.NbDraw)?.setTitle("$streamTitle...")
                    break
                }
            }
        }
    }


    /**
     * An empty id is ignored. A non-empty id locks the model: the subtitle arrow is hidden and its
     * click listener is removed, matching the case in initView where the arrow stays hidden when a
     * session id is already present.
     */
    fun applySessionId(sessionId: String) {
        //会话Id为空则不处理
        if (sessionId.isEmpty()){
            return
        }
        //设置会话Id
        bundleData.fromSessionId = sessionId
        val naviDraw = findViewById<AppNavigationBar>(R.id.NbDraw)
        //隐藏副标题的箭头
        naviDraw.setSubTitleArrowVisible(false)
        //移除副标题的点击监听器
        naviDraw.setOnSubTitleClickListener(null)
    }

    /**
     * Can be called repeatedly. Each call recomputes visibility, reads the current balance and
     * replaces the click listener.
     */
    fun updateLingliEntry(fastOpen: Boolean) {
        //初始化一个TextView
        val tvLingli = findViewById<TextView>(R.id.tvDrawLingli)
        //设置视图的可见性，根据参数和场景判定决定
        tvLingli.visibleOrGone(fastOpen && LingliRuleUtils.needsUpgrade())
        // The balance is read from the user data at call time, so the text only changes when this
        // method runs again.
        tvLingli.text = AppContext.appDataSource().user().integral.balance.toString()
        //设置视图的点击监听器
        tvLingli.onClick {
            //读取通用配置
            val config: ConfigData = AppContext.get().stableStorage().getEntity("common_config", object : TypeReference<ConfigData>() {}.type) ?: return@onClick
            // Opens the agent page with the purchase URL from the profile. The click does nothing
            // when no common_config is stored.
            navigator.openAgent(AgentData(fromType = 7, lingliData = AgentLingliData(action = true, warn = false, url = config.profile.buyLingilUrl, contentType = "", key = "")))
        }
    }
}
