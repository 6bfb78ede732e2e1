/*
 * Runs an AI chat screen. onCreate reads the launch bundle from the intent and may replace its
 * temperature with a configured default before calling super.onCreate. setUpLayout then sets up
 * the navigation bar, shows the first-use guides, settles which model is shown, attaches the chat
 * fragment and subscribes to chat and account events. The bundle held in chatData is shared state:
 * the model dialogs, the observers and public methods such as selectModel, setSessionId and
 * setServerTitle read or change its model id, model name and session id. Each guide overlay
 * appears once, tracked by a boolean flag in stable storage.
 */
package com.solvinix.mainapp.aichat

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.app.base.router.RouterManager
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.KeyboardUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.android.base.utils.android.StatusBarUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.events.ChatEventBus
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatTabModelDialog
import com.solvinix.mainapp.aichat.presentation.dialog.DialogHost
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.data.model.ChatData
import com.solvinix.mainapp.data.model.ChatReactive
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.data.model.ModelListData
import com.solvinix.mainapp.event.EventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/ai_chat")
class AIChatActivity : Hilt_AIChatActivity() {

    companion object {
        /**
         * Zero is also the value showMultiModelDlg treats as "no tab model id given", in which
         * case the current chatData model id is preselected.
         */
        const val defaultTabModelId: Int = 0
    }

    /**
     * Holds the tab-model dialog shown last, so selectModel and dismissDialog can close it; it is
     * not cleared when the dialog is dismissed.
     */
    private var currentDialog: Dialog? = null
    /**
     * Set in onCreate, either from the bundle or from the creative config default.
     */
    private var temperature: Float = 0.0f
    /**
     * Ensures setServerTitle animates only the first non-empty title it receives; later calls
     * return early.
     */
    private var titleRequested: Boolean = false
    /**
     * Holds the dialog from the last showMultiModelDlg call; its dismiss listener reruns the guide
     * chain.
     */
    private var multiModelDialog: Dialog? = null
    /**
     * Replaced in onCreate by the "ai_chat_data" intent extra, or by a default bundle when that
     * extra is absent.
     */
    internal var chatData: AIChatBundleData = AIChatBundleData()
    /**
     * Display title: truncated to 15 characters plus "..." in setUpLayout, replaced by the full
     * server title in setServerTitle, and passed to the share dialog.
     */
    private var title: String = ""
    /**
     * Stays 1 until onCreate copies fromTy from the bundle; LingliRuleUtils.isValidSize on this
     * value gates both the creative temperature and the default-model selection.
     */
    private var fromType: Int = 1
    /**
     * Name shown as the navigation bar subtitle and passed to the share dialog; every model
     * selection path updates it.
     */
    private var modelName: String = ""
    /**
     * Read once when the activity object is created and false when the key is absent; it steers
     * the title tap to the multi-model dialog and hides the subtitle for image-edit chats.
     */
    private val showAccountLogin: Boolean =
        AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
    private val viewModel: AIChatViewModel by viewModels()
    private val videoViewModel: AIVideoViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: MainNavigator

    // Types the title into the navigation bar one character at a time, cutting it off after 10 characters
    internal fun setServerTitle(serverTitle: String) {
        // An empty title returns before the flag is set, so a later non-empty title can still
        // start the animation.
        if (serverTitle.isEmpty() || this.titleRequested) {
            return
        }
        this.titleRequested = true
        this.title = serverTitle
        // The coroutine is tied to the activity lifecycle, so after cancellation the isActive
        // check and delay stop any further title updates.
        lifecycleScope.launch(Dispatchers.Main) {
            var str = ""
            for (ch in serverTitle) {
                if (isActive) {
                    str += ch.toString()
                    delay(60L)
                    findViewById<AppNavigationBar?>(R.id.NbChat)?.setTitle(str)
                    // The check fires once the text reaches 11 characters. For a 12-character
                    // title the bar shows 1 to 11 characters, then the first 11 plus "...", and
                    // stops. An 11-character title also gets "..." appended, while a 10-character
                    // title ends without one.
                    if (str.length > 10) {
                        findViewById<AppNavigationBar?>(R.id.NbChat)?.setTitle(str + "...")
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard, then opens the tab-model dialog with the current model id and the top
     * fragment. It stores the dialog so selectModel or dismissDialog can close it.
     */
    private fun showTabModelDlg() {
        var fragment: Fragment? = null
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        val fromModelID = chatData.fromModelID
        val supportFragmentManager: FragmentManager = this.supportFragmentManager
        // Any exception while reading the fragment list leaves fragment null, and the dialog still
        // opens with a null fragment.
        runCatching {
            fragment = supportFragmentManager.fragments.lastOrNull()
        }
        val dialog: Dialog = AIChatTabModelDialog(DialogHost(this, fromModelID, fragment))
        dialog.show()
        currentDialog = dialog
        // The dismiss listener is attached after show() and receives this activity.
        dialog.setOnDismissListener(AIChatDismissListener(this))
    }

    /**
     * Updates the subtitle and chatData, then closes the tab dialog. Unlike the multi-model path,
     * it does not post ChatEventBus.postModelChanged.
     */
    fun selectModel(model: Model) {
        modelName = model.modelName
        // The non-null assertion throws if the layout has no NbChat bar.
        findViewById<AppNavigationBar>(R.id.NbChat)!!.setSubTitle(model.modelName)
        chatData.fromModelID = model.modelId
        chatData.fromModelName = model.modelName
        currentDialog?.dismiss()
    }

    fun dismissDialog() {
        currentDialog?.dismiss()
    }

    /** 用户信息失效：去登录 */
    fun openLoginDialog() {
        mainNavigator.openLogin()
    }

    /** 登录后刷新灵力余额 */
    fun onAIDrawFinish() {
        // Shows the current user's integral balance as a plain number.
        findViewById<TextView>(R.id.tvChatLingli)?.text = AppContext.appDataSource().user().integral.balance.toString()
    }

    fun getChatTitle(): String {
        return chatData.fromTitle
    }

    fun getShowAccountLogin(): Boolean {
        return showAccountLogin
    }

    /**
     * The flag defaults to true and is written false before the overlay appears. The guide
     * therefore never returns, even if the user leaves without pressing OK. The container is
     * dimmed while it shows, and OK restores the white background.
     */
    fun showEditGuide() {
        if (AppContext.storageManager().stableStorage().getBoolean("is_guide_first_use_chat_suc", true)) {
            AppContext.storageManager().stableStorage().putBoolean("is_guide_first_use_chat_suc", false)
            ViewUtils.visible(findViewById<ConstraintLayout>(R.id.containerAIChatGuideEdit)!!)
            val textView = findViewById<TextView>(R.id.tvAIChatGuideEditOK)!!
            ViewUtils.onClick(textView) {
                val constraintLayout =
                    findViewById<ConstraintLayout?>(R.id.common_container_id)
                constraintLayout?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(0)
                ViewUtils.gone(findViewById<ConstraintLayout>(R.id.containerAIChatGuideEdit)!!)
            }
            val constraintLayout = findViewById<ConstraintLayout?>(R.id.common_container_id)
            constraintLayout?.setBackgroundResource(R.color.black50alpha)
            findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(-1)
        }
    }

    /**
     * Keeps only the first non-empty session id: empty input is ignored and an existing non-empty
     * id is never overwritten.
     */
    fun setSessionId(sessionId: String) {
        if (sessionId.isEmpty()) {
            return
        }
        val currentSessionId: String? = chatData.fromSessionId
        if (currentSessionId == null || currentSessionId.isEmpty()) {
            chatData.fromSessionId = sessionId
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch down closes open selection popups
        if (ev.action == 0) {
            // Posted before normal dispatch, so listening popups hear it whichever view ends up
            // handling the touch.
            LiveDataBus.instance.channel<Any?>("receiver_select_pop_dismiss").postValue(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds a share dialog from the message list, display title, model name and session id; a
     * view click inside it saves the card through videoViewModel. Any Throwable while building it
     * is logged and swallowed, so the chat stays open.
     */
    fun shareChat(sessionId: String, data: List<Any?>) {
        Log.e("ShareDebug", "shareChat start size=" + data.size)
        try {
            val showAIChatShareDialog = Preconditions.showChatShareDialog(
                this, data, title.toString(), modelName, sessionId
            ) {
                onViewClick = { view: View ->
                    this@AIChatActivity.videoViewModel.saveCard(
                        this@AIChatActivity,
                        view
                    )
                }
            }
            Log.e(
                "ShareDebug",
                "showAIChatShareDialog returned dlg=" + showAIChatShareDialog + " isShowing=" + showAIChatShareDialog.isShowing()
            )
        } catch (th: Throwable) {
            Log.e("ShareDebug", "showAIChatShareDialog threw", th)
        }
    }

    /**
     * Chains the guides. When the first guide is still pending it is shown, and its OK image leads
     * on to the speech guide. Otherwise the call goes straight to showSpeechGuide, which also
     * shows only once. The multi-model dialog's dismiss listener calls this too, so each dismissal
     * retries whichever guide is still pending.
     */
    fun showFirstGuide() {
        if (AppContext.storageManager().stableStorage().getBoolean("is_guide_first_use_chat", true)) {
            AppContext.storageManager().stableStorage().putBoolean("is_guide_first_use_chat", false)
            ViewUtils.visible(findViewById<ConstraintLayout>(R.id.containerGuideFirst)!!)
            val appNavigationBar = findViewById<ImageView>(R.id.ivGuideOK)!!
            ViewUtils.onClick(appNavigationBar) {
                val constraintLayout =
                    findViewById<ConstraintLayout?>(R.id.common_container_id)
                constraintLayout?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(0)
                ViewUtils.gone(findViewById<ConstraintLayout>(R.id.containerGuideFirst)!!)
                showSpeechGuide()
            }
            val constraintLayout = findViewById<ConstraintLayout?>(R.id.common_container_id)
            constraintLayout?.setBackgroundResource(R.color.black30alpha)
            findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(-1)
            return
        }
        showSpeechGuide()
    }

    /**
     * Either of the two images closes the overlay and restores the white background and bar
     * colour.
     */
    private fun showSpeechGuide() {
        if (AppContext.storageManager().stableStorage().getBoolean("is_guide_first_use_speech_chat", true)) {
            AppContext.storageManager().stableStorage().putBoolean("is_guide_first_use_speech_chat", false)
            ViewUtils.visible(findViewById<ConstraintLayout>(R.id.containerGuideSecond)!!)
            val components = findViewById<ImageView>(R.id.ivDesc2)!!
            ViewUtils.onClick(components) {
                val name2 =
                    findViewById<ConstraintLayout?>(R.id.common_container_id)
                name2?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(0)
                ViewUtils.gone(findViewById<ConstraintLayout>(R.id.containerGuideSecond)!!)
            }
            val name2 = findViewById<ImageView>(R.id.ivModel2)!!
            ViewUtils.onClick(name2) {
                val name3 =
                    findViewById<ConstraintLayout?>(R.id.common_container_id)
                name3?.setBackgroundResource(R.color.white)
                findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(0)
                ViewUtils.gone(findViewById<ConstraintLayout>(R.id.containerGuideSecond)!!)
            }
            val name3 = findViewById<ConstraintLayout?>(R.id.common_container_id)
            name3?.setBackgroundResource(R.color.black30alpha)
            findViewById<AppNavigationBar>(R.id.NbChat)!!.setBarBackgroundColor(-1)
        }
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        StatusBarUtils.setupStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // For a 20-character title the result is the first 15 characters plus "...", 18 in all; a
        // title of 15 or fewer characters is kept as is.
        title = (if (chatData.fromTitle.length > 15) chatData.fromTitle.substring(
            0,
            15
        ) + "..." else chatData.fromTitle)
        modelName = chatData.fromModelName
        // Stays true when the cached config or its chat section is missing.
        var tabModel: Boolean = true
        val model: ConfigData? =
            AppContext.storageManager().stableStorage().getEntity<ConfigData?>("common_config", AIChatTabModelConfigCache().getType())
        val chat: ChatData? = model?.chat
        if (chat != null) {
            tabModel = chat.useTabModel
        }
        findViewById<AppNavigationBar>(R.id.NbChat)!!.let { appNavigationBar2 ->
            appNavigationBar2.setBarBackgroundColor(0)
            appNavigationBar2.setTitle(this.title)
            // The arrow is shown only when the bundle carried a model name; the isValidSize branch
            // below may turn it on anyway.
            appNavigationBar2.setSubTitleArrowVisible(this.chatData.fromModelName.length > 0)
            appNavigationBar2.setSubTitle(this.modelName)
            appNavigationBar2.setBackVisible(true)
            appNavigationBar2.setOnBackClickListener(
                AIChatBackClickListener(
                    this,
                    tabModel
                )
            )
            // The tab dialog opens only when the config enables tab models, the account-login flag
            // is false and the chat is not an image edit. Otherwise the multi-model dialog opens
            // with no tab, no model list and tab id 0, so the current model is preselected.
            ViewUtils.onClick(appNavigationBar2.titleArea) {
                if (tabModel && !this.getShowAccountLogin() && !this.chatData.fromModifyImg) {
                    this.showTabModelDlg()
                } else {
                    this.showMultiModelDlg("", null, 0)
                }
            }
        }
        (findViewById<View?>(R.id.btnChatNewChat) as ImageView?)?.let { appNavigationBar3 ->
            ViewUtils.onClick(appNavigationBar3) { view ->
                this.mainNavigator.openAiChat(AIChatBundleData(1))
                this.finish()
            }
        }
        findViewById<View?>(R.id.bgBehaviorMask)?.let { appNavigationBar4 ->
            ViewUtils.onClick(appNavigationBar4) { view ->
                KeyboardUtils.hideSoftInput(this)
                // Tapping the mask hides the keyboard and tells chat listeners to hide the
                // behaviour panel.
                ChatEventBus.channel<Any?>("receiver_ai_chat_behavior_HIDE").postValue(true)
            }
        }
        // Guides are skipped for image, file and think chat types.
        if (!(chatData.chatType == "ChatImg" || chatData.chatType == "ChatFile" || chatData.chatType == "ChatThink")) {
            showFirstGuide()
        }
        // For AI-draw launches, the model id is resolved again by matching the bundle's model name
        // against the configured text models; with no match the bundle values stay unchanged.
        if (chatData.fromAIDraw) {
            val commonConfig: ConfigData? =
                AppContext.storageManager().stableStorage().getEntity<ConfigData?>("common_config", AIChatDrawModelConfigCache().getType())
            var model3: Model? = null
            val data: ModelListData? = commonConfig?.models
            val text = data?.text
            if (text != null) {
                model3 = text.firstOrNull { model0: Model ->
                    model0.modelName == this.chatData.fromModelName
                }
            }
            if (model3 != null) {
                chatData.fromModelID = model3.modelId
                chatData.fromModelName = model3.modelName
            }
        }
        if (LingliRuleUtils.isValidSize(fromType)) {
            findViewById<AppNavigationBar>(R.id.NbChat)!!.setSubTitleArrowVisible(true)
            val commonConfig: ConfigData? = AppContext.storageManager().stableStorage().getEntity<ConfigData?>(
                "common_config", AIChatDefaultModelConfigCache().getType()
            )
            if (commonConfig != null) {
                val models = commonConfig.models.text
                // Pick a default model when the current one is unknown or not set
                if ((models.firstOrNull { model2: Model -> model2.modelId == this.chatData.fromModelID } == null || this.chatData.fromModelID <= 1) && !models.isEmpty()) {
                    var defaultModel: Model?
                    if (chatData.fromModifyImg) {
                        defaultModel =
                            models.firstOrNull { model2: Model -> model2.isDrawDefault }
                    } else {
                        defaultModel = models.firstOrNull { model2: Model -> model2.isDefault }
                    }
                    if (defaultModel == null) {
                        if (chatData.fromModifyImg) {
                            defaultModel = models.firstOrNull { it ->
                                it.core_capacities?.contains("draw") == true
                            }
                            if (defaultModel == null) {
                                defaultModel =
                                    commonConfig.models.text.get(0)
                            }
                        } else {
                            defaultModel =
                                commonConfig.models.text.get(0)
                        }
                    }
                    // Cannot be null here, because the list was checked non-empty and the last
                    // fallback takes its first element.
                    chatData.fromModelID = defaultModel!!.modelId
                    chatData.fromModelName = defaultModel.modelName
                    modelName = defaultModel.modelName
                    findViewById<AppNavigationBar>(R.id.NbChat)!!.setSubTitle(defaultModel.modelName)
                }
            }
        }
        // The fragment is added only after the model id and name have been settled above.
        mainNavigator.addAIChatFragment(R.id.containerChat, chatData)
        // All observers follow this activity's lifecycle; the index given to AIChatObserver tells
        // apart which of the four events it handles.
        ChatEventBus.channel<Any?>("receiver_ai_chat_behavior_state_bg_mask")
            .observe(this, AIChatBackgroundObserver(this))
        ChatEventBus.channel<Any?>("receiver_ai_chat_activity_bg")
            .observe(this, AIChatObserver(0, this))
        ChatEventBus.channel<Any?>("receiver_ai_chat_title")
            .observe(this, AIChatObserver(1, this))
        EventBus.userInfoEvent().observe(this, AIChatObserver(2, this))
        EventBus.loginEvent().observe(this, AIChatObserver(3, this))
        val appNavigationBar = findViewById<AppNavigationBar?>(R.id.NbChat)
        // Image-edit chats with the account-login flag hide the subtitle and its arrow, overriding
        // the settings made above.
        if (chatData.fromModifyImg && showAccountLogin) {
            appNavigationBar!!.setSubTitle("")
            appNavigationBar.setSubTitleArrowVisible(false)
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_ai_chat
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the default handling, every result is forwarded to RouterManager together with the
        // fragment manager.
        RouterManager.dispatchActivityResult(
            supportFragmentManager,
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * modelTab selects the tab to open, and a non-empty modelData supplies the model list. A
     * tabModelId of 0 preselects the current chatData model. The dialog cannot be cancelled. A
     * selection updates the subtitle and chatData, then broadcasts the new model through
     * ChatEventBus.
     */
    fun showMultiModelDlg(
        modelTab: String, modelData: ArrayList<Model>?,
        tabModelId: Int
    ) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        multiModelDialog = Preconditions.showMultiModelDialog(this) {
            setModelTab(modelTab)
            setSelectedModelName(chatData.fromModelName)
            setSelectedModelId(if (tabModelId == 0) chatData.fromModelID else tabModelId)
            setCancelable(false)
            setOnModelSelected { model ->
                this@AIChatActivity.modelName = model.modelName
                findViewById<AppNavigationBar>(R.id.NbChat)!!.setSubTitle(model.modelName)
                chatData.fromModelID = model.modelId
                chatData.fromModelName = model.modelName
                ChatEventBus.postModelChanged(model)
            }
            // Order matters: an explicit list is applied first, and image-edit chats then replace
            // it with draw-capable models, so the image-edit list wins.
            if (!modelData.isNullOrEmpty()) {
                setModels(modelData)
            }
            if (chatData.fromModifyImg) {
                setModels(
                    cn.gravity.android.AndroidUiUtils.modelsWithCapacities(
                        listOf("draw")
                    )
                )
            }
        }

        // Every dismissal reruns showFirstGuide, so guides still pending appear once the dialog
        // closes.
        multiModelDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialogInterface: DialogInterface? ->
            this.showFirstGuide()
        })
    }

    /**
     * The balance entry is visible only when fastOpen is true and LingliRuleUtils.needsUpgrade
     * holds, though its text and click are set either way. A tap opens an agent page with the buy
     * URL from the cached config; without config the tap does nothing.
     */
    fun updateLingliEntry(fastOpen: Boolean) {
        val textView = findViewById<TextView>(R.id.tvChatLingli)!!
        ViewUtils.visibleOrGone(
            textView,
            fastOpen && LingliRuleUtils.needsUpgrade()
        )
        textView.text = AppContext.appDataSource().user().integral.balance.toString()
        ViewUtils.onClick(textView) { view ->
            val config = AppContext.storageManager().stableStorage().getEntity<ConfigData?>(
                "common_config",
                AIChatConfigCache().getType()
            ) as ConfigData?
            config?.let { data ->
                val agentLingliData = AgentLingliData()
                agentLingliData.url = data.profile.buyLingilUrl
                agentLingliData.action = true
                agentLingliData.key = ""
                agentLingliData.contentType = ""
                agentLingliData.warn = false
                val agentData = AgentData(7, null, agentLingliData)
                this.mainNavigator.openAgent(agentData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = getIntent()
        // A missing extra gives a default bundle, so later code can read chatData without null
        // checks.
        this.chatData = intent.getParcelableExtra<AIChatBundleData>("ai_chat_data")
            ?: AIChatBundleData()
        this.fromType = chatData.fromTy
        this.temperature = chatData.fromTemperature
        // When fromType passes isValidSize and the config has a chatCreative entry, its default
        // replaces the bundle temperature and is written back into chatData. Otherwise the bundle
        // value stays.
        if (LingliRuleUtils.isValidSize(this.fromType)) {
            val configData =
                AppContext.storageManager().stableStorage().getEntity<ConfigData?>("common_config", AIChatCreativeConfigCache().getType())
            if (configData != null) {
                val chatCreative: ChatReactive? = configData.chat.chatCreative
                if (chatCreative != null) {
                    this.temperature = chatCreative.defaultValue
                    this.chatData.fromTemperature = this.temperature
                }
            }
        } else {
            this.temperature = chatData.fromTemperature
        }
        // Called last, so anything the base class runs during creation sees the resolved bundle
        // and temperature rather than the empty defaults.
        super.onCreate(savedInstanceState)
    }
}
