/*
 * Collects a content-creation form built from a server-supplied article config, validates each
 * field, turns the answers into a prompt and sends that prompt either to a chat screen or back to
 * a waiting music page. initView reads the routed card, loads the article config through the
 * creator view model and then builds one CreatorContentView per configured line; it also picks the
 * default text model from stored common config. checkInput walks those views in order and either
 * collects ItemsData or joins the messages for missing fields, and it requests a prompt only when
 * every field passes. The selected modelId and modelName are shared state, read by the balance
 * view and copied into the chat bundle.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.ItemsData
import com.solvinix.mainapp.aichat.data.PromptData
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.solvinix.mainapp.home.presentation.creator.data.ArticleConfigData
import com.solvinix.mainapp.home.util.BalanceUtils
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountUtils
import com.solvinix.mainapp.widget.BalanceTipsView
import com.solvinix.mainapp.widget.CreatorContentView
import com.solvinix.mainapp.widget.dialog.showModelSelectDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/creator/my_article")
class CreateArticleActivity : Hilt_CreateArticleActivity() {

    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * Card passed by the caller. Its ty selects both the creation config and the prompt tab, and
     * its title heads the nav bar and the chat bundle. When it is null, no form is built and no
     * prompt is requested.
     */
    @JvmField
    @Autowired(name = "creator_config_key")
    var config: CardData? = null

    /**
     * A value of 1 hides the back button and, after a successful prompt, posts the bundle to the
     * lyric channel and closes the page. Any other value shows the back button and opens the AI
     * chat instead.
     */
    @JvmField
    @Autowired(name = "creator_config_from")
    var configFrom = 0

    /**
     * Set by the getCreationByKey callback and null until then, so the form and tips stay empty
     * before that callback runs.
     */
    private var articleConfig: ArticleConfigData? = null
    /**
     * Starts at 0 and is replaced by the stored chatCreative default when one exists. It is passed
     * unchanged into the chat bundle.
     */
    private var temperature = 0f
    private val creatorViewModel: AICreatorViewModel by viewModels()
    private val chatViewModel: AIChatViewModel by viewModels()
    /**
     * Form views in the order of the articleConfig lines. checkInput builds items in this order,
     * and applyTipValues finds views here by rowKey.
     */
    private val contentViews = ArrayList<CreatorContentView>()
    /**
     * Starts at these defaults and is overwritten by the stored default model or by the dialog
     * choice. setBottomShowCount reads modelId.
     */
    private var modelId = 1
    private var modelName = ""

    fun getPageName(): String {
        return "AICreatePage"
    }

    override fun getLayoutResId(): Any {
        return R.layout.activity_article
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        val appNavBar = findViewById<AppNavigationBar>(R.id.appNavBar)
        appNavBar.setBarBackgroundColor(-1)
        cn.gravity.android.AndroidUiUtils.ifNotNull(config?.title) { appNavBar.setTitleText(it) }
        if (configFrom == 1) {
            appNavBar.showBackButton(false)
        } else {
            appNavBar.showBackButton(true)
            appNavBar.setOnBackClickListener { finish() }
        }
        appNavBar.showRightButton(true)
        appNavBar.setOnRightClickListener { showMultiModelDlg() }
        ViewUtils.onClick(findViewById(R.id.tvCreate)) { checkInput() }
        ViewUtils.applyPressEffect(findViewById(R.id.tvCreate))
        // The config must be stored before setupCreationViews runs, because that method reads only
        // articleConfig.
        config?.let { configData ->
            creatorViewModel.getCreationByKey("AICreatePage", configData.ty.toString()
            ) {
                setArticleConfig(it)
                setupCreationViews()
            }
        }
        isShowFirstGuide()
        val configData = AppContext.app().stableStorage().getEntity(
                "common_config",
                object : TypeToken<ConfigData>() {}.type) as ConfigData?
        configData?.let {
            it.chat.chatCreative?.let {
                temperature = it.defaultValue
            }
            // The first model flagged isDefault wins; if none is flagged, the first entry is used.
            // For example, [A, B(default), C(default)] picks B. With an empty list the initial
            // modelId 1 and the empty name stay.
            if (configData.models.text.isNotEmpty()) {
                var modelDta: Model? = null
                val modelIterator = configData.models.text.iterator()
                while (modelIterator.hasNext()) {
                    val data = modelIterator.next()
                    if (data.isDefault) {
                        modelDta = data
                        break
                    }
                }
                if (modelDta == null) {
                    modelDta = configData.models.text[0]
                }
                modelId = modelDta.modelId
                modelName = modelDta.modelName
                appNavBar.setRightText(modelDta.modelName)
                setBottomShowCount()
            }
        }
    }

    /**
     * 首次使用的时候引导
     */
    private fun isShowFirstGuide() {
            // The flag defaults to true and is cleared at once, before the user dismisses the
            // guide. So the guide shows only on the first visit, even if the page closes early.
            val isFirstUseGuideShow = AppContext.app().stableStorage().getBoolean("is_guide_first_use_apply", true)
            if (isFirstUseGuideShow) {
                AppContext.app().stableStorage().putBoolean("is_guide_first_use_apply", false)
                ViewUtils.visible(findViewById(R.id.containerGuideFirst))
                ViewUtils.onClick(findViewById<ImageView>(R.id.ivGuideOK)) {
                    findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(R.color.white)
                    ViewUtils.gone(findViewById(R.id.containerGuideFirst))
                }
                // Dims the page behind the guide; the OK click restores the white background.
                findViewById<ConstraintLayout>(R.id.common_container_id)?.setBackgroundResource(R.color.black30alpha)
            }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the page returns to the front, because the balance can
        // change while another screen is open.
        setBottomShowCount()
    }

    /**
     * 动态生成创作相关ui
     */
    private fun setupCreationViews() {
        // Each line config becomes one view, appended to typeContainer and recorded in
        // contentViews.
        articleConfig?.lines?.forEach { config ->
            CreatorContentView(this).apply {
                setData(config)
                // The activity's container: inside apply a bare findViewById is the row view's own.
                val container = this@CreateArticleActivity.findViewById<LinearLayout>(R.id.typeContainer)
                container.addView(this)
                contentViews.add(this)
            }
        }

        articleConfig?.let {
            it.tips?.let { tip ->
                val tvTips = findViewById<TextView>(R.id.tvTips)
                val tvDefaultConfig = findViewById<TextView>(R.id.tvDefaultConfig)
                tvTips.text = tip.name
                tvDefaultConfig.text = tip.label
                // The tips row is shown only when tip values exist. Tapping the default-config
                // label fills the form from those values.
                ViewUtils.visibleOrGone(findViewById<ConstraintLayout>(R.id.clTips), !tip.values.isNullOrEmpty())
                ViewUtils.onClick(tvDefaultConfig) { _: View -> applyTipValues() }
            }
        }
    }

    /**
     * 一键体验填充
     */
    private fun applyTipValues() {
        // Each tip value goes to the first view with the same rowKey; a tip value with no such
        // view is skipped.
        articleConfig?.tips?.values?.forEach { tagtipValue ->
            contentViews.filter { it.rowKey == tagtipValue.rowKey }.apply {
                firstOrNull()?.setValue(tagtipValue.value)
            }
        }
    }

    private fun checkInput() {
        // 校验
        val itemsList = ArrayList<ItemsData>()
        var lackMsg = ""
        // A verified view adds (rowKey, label, result). An unverified view adds its result text to
        // the missing message, joined with 、, so failures "A" and "B" give "A、B".
        contentViews.forEach {
            val contentResult = it.buildTagResult()
            if (contentResult.verified) {
                itemsList.add(ItemsData(contentResult.rowKey, contentResult.label, contentResult.result))
            } else {
                val splitChar = if (lackMsg.isEmpty()) {
                    ""
                } else {
                    "、"
                }
                lackMsg = StringBuilder().append(lackMsg).append(splitChar).append(contentResult.result).toString()
            }
        }
        // Any missing field shows a notice that touching outside cannot dismiss, and nothing is
        // submitted.
        if (lackMsg.isNotEmpty()) {
            val builder = NoticeDialogBuilder(this)
            builder.setTitle("温馨提示")
            builder.setContent(lackMsg)
            val noticeDialog = CreatorNoticeDialog(builder)
            noticeDialog.setCanceledOnTouchOutside(false)
            noticeDialog.show()
        } else {
            // 提交的逻辑
            if (AccountUtils.ensureAccountReady(mMainNavigator)) {
                showLoading()
                // 展示加载dialog
                // 生成prompt发送到聊天界面
                config?.let { configData ->
                    val tab = configData.ty
                    chatViewModel.getPrompt(tab, itemsList) { data: PromptData ->
                        // dismiss Dialog
                        hideLoading()
                        // A nonzero errorCode shows errorMsg. Otherwise the prompt is bundled with
                        // the current modelName, modelId and temperature.
                        if (data.errorCode != 0) {
                            ToastUtils.show(data.errorMsg)
                        } else {
                            val chatBundleData = AIChatBundleData(tab, configData.title, autoSendMsg = data.prompt, fromModelName = modelName, fromModelID = modelId, fromTemperature = temperature)
                            if (configFrom == 1) {
                                AIMusicLiveBus.getChannel<AIChatBundleData>("receiver_ai_music_ai_lyric").postValue(chatBundleData)
                                finish()
                            } else {
                                mMainNavigator.openAiChat(chatBundleData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the config; the caller then renders it with setupCreationViews.
     */
    fun setArticleConfig(config: ArticleConfigData?) {
        articleConfig = config
    }

    /**
     * 刷新余额view
     */
    fun setBottomShowCount() {
        val tipsView = findViewById<BalanceTipsView>(R.id.tipsView)
        // Shows the balance for the current modelId. The callback passes the score to
        // openSubscribeIfNeeded with the creator label.
        BalanceUtils.showBalance(tipsView, modelId, isDraw = false) { score ->
            mMainNavigator.openSubscribeIfNeeded(
                score,
                "创作者"
            )
        }
    }

    /**
     * 选择模型，选中后更新导航栏与余额view
     */
    private fun showMultiModelDlg() {
        // Preselects the current model and cannot be cancelled. On selection, the model state, the
        // nav bar text and the balance are updated together, so the next prompt uses the new
        // model.
        showModelSelectDialog(this) {
            setSelectedModelId(modelId)
            setCancelable(false)
            setModels(cn.gravity.android.AndroidUiUtils.allModels())
            setOnModelSelected { model: Model ->
                modelId = model.modelId
                modelName = model.modelName
                findViewById<AppNavigationBar>(R.id.appNavBar).setRightText(model.modelName)
                setBottomShowCount()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
