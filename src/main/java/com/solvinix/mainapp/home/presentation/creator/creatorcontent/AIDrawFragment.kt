package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.data.Resource
import com.android.base.utils.android.views.debounceClick
import com.android.base.utils.android.views.newClick
import com.app.base.AppContext
import com.app.base.app.AppService
import com.app.base.livedata.base.LiveDataBus
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.ImageEntryData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.solvinix.mainapp.home.util.BalanceUtils
import com.solvinix.mainapp.home.util.Util
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.AccountUtils
import com.solvinix.mainapp.widget.AIDrawKeyWordsView
import com.solvinix.mainapp.widget.BalanceTipsView
import com.solvinix.mainapp.widget.CreatorContentView
import com.solvinix.mainapp.widget.ImageSizeView
import com.solvinix.mainapp.widget.dialog.BuyVipTipDialog
import com.solvinix.mainapp.widget.dialog.ConfirmDialog2
import com.solvinix.mainapp.widget.dialog.MultiModelConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import cn.gravity.android.ifNotNullWithData

/**
 * @description AI绘图
 * 
 */

@AndroidEntryPoint
class AIDrawFragment : Hilt_AIDrawFragment() {
    /**
     * The layout resource is returned as an id; the Any? return type lets the base class accept
     * other kinds of layout value.
     */
    override fun getLayoutId(): Any? {
        return R.layout.fragment_ai_draw
    }

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var appService: AppService

    /**
     * Scoped to this fragment by viewModels(), so the same AICreatorViewModel instance serves the
     * first request and every later polling call.
     */
    private val viewModel by viewModels<AICreatorViewModel>()

    /**
     * Read through CacheBackedProperty under the key "creator_data". When it is null,
     * onActivityCreated leaves the title, content and size views unconfigured and callAI stops
     * before showing the loading dialog.
     */
    private var creationData: ImageEntryData? by CacheBackedProperty("creator_data")
    /**
     * Set to false just before the draw request and to true in its callback. The 60-second timer
     * in callAI reads it to decide whether to report a timeout.
     */
    private var responded = false
    /**
     * Stays 0 until a draw model is found in the stored config or picked in ModelSelectConfig. It
     * is sent with every draw request and balance refresh.
     */
    private var modelId: Int = 0
    private var imgLimit: Int = 0
    /**
     * Cleared by each callAI call to whatever the ImageSizeView returns; an empty string means no
     * size was chosen and the request is not sent.
     */
    private var imageSize: String = ""
    private var modelName = ""

    override fun observeData() {
        // "AICreatePage" is also the key that listDrawingImage passes to the view model and the
        // value getPageName returns. Type 0 hides loading and hands the Resource to
        // Util.handleResource, while type 1 reacts to pay results.
        LiveDataBus.instance.with<Any?>("AICreatePage").observe(this, ActionObserver(0, this))
        AppEventBus.instance.payResultEvent().observe(this, ActionObserver(1, this))
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The soft input mode is set on the host activity's window, not on the fragment's view, so
        // it applies to the whole activity.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onActivityCreated(savedInstanceState)
        val appNavBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        creationData?.title.ifNotNullWithData {
            appNavBar.setTitle(this)
        }
        appNavBar.setBackVisible(true)
        appNavBar.setOnBackClickListener(NavBarClickListener(0, this))
        appNavBar.setSubTitleArrowVisible(true)
        appNavBar.setTitleStyle(0)
        appNavBar.setOnSubTitleClickListener(NavBarClickListener(1, this))
        appNavBar.setRightIconVisible(true)
        appNavBar.setRightIcon(R.drawable.icon_aidraw_history)
        appNavBar.setRightIconListener(NavBarClickListener(2, this))
        // The whole block runs only when creationData and its data are present: it sets the text
        // and count limits, the keyword chips, the image-count limit and the size options.
        creationData?.data?.let {
            requireView().findViewById<CreatorContentView>(R.id.cvTitle)
                .configure(it.word_limit_title, it.word_limit_placeholder, it.word_limit)
            // Tapping a keyword replaces the title text with it; the cursor moves to the end only
            // when the field already has focus.
            requireView().findViewById<AIDrawKeyWordsView>(R.id.cvKeyWords).addKeyWords(it.assistant) {
                requireView().findViewById<CreatorContentView>(R.id.cvTitle)
                    .findViewById<EditText>(R.id.etContent)
                    .apply {
                        setText(it)
                        if (hasFocus()) {
                            setSelection(it.length)
                        }
                    }
            }
            // Kept in a field because callAI checks the entered image count against it. For
            // example, with a limit of 4, an entry of 5 or 0 is rejected.
            imgLimit = it.img_limit
            requireView().findViewById<CreatorContentView>(R.id.cvContent)
                .configure(it.img_title, it.img_placeholder, it.img_limit, true)
            requireView().findViewById<ImageSizeView>(R.id.ivImageSize).setData(it.size_title, it.sizes)
        }
        requireView().findViewById<TextView>(R.id.tvCreate).debounceClick {
            callAI(this)
        }
        requireView().findViewById<TextView>(R.id.tvCreate).newClick()
        // Picks the draw model from the stored common config. If the draw list is empty, the
        // method returns here, so modelId stays 0, the subtitle is not set and the balance is not
        // refreshed until onResume runs.
        AppContext.dataContext().stableStorage().getEntity<ConfigData>(
            "common_config",
            object : TypeToken<ConfigData>() {}.type
        )?.also {
            if (it.models.draw.isEmpty()) {
                return
            }
            // The default model is preferred, and the first entry is the fallback. The model is
            // therefore non-null here because the list was checked as non-empty.
            var model = it.models.draw.firstOrNull { it.isDefault }
            if (model == null) {
                model = it.models.draw[0]
            }
            this.modelId = model!!.modelId
            this.modelName = model.modelName
            appNavBar.setSubTitle(model.modelName)
            setBottomShowCount()
        }
    }

    /**
     * Returning true marks the back press as handled after the back stack is popped.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    /**
     * A single Observer class serves both subscriptions in observeData, and type selects the
     * branch. The target is cast to AIDrawFragment, so only that fragment may be passed in.
     */
    class ActionObserver<T>(private val type: Int, private val target: Any) : Observer<T> {
        override fun onChanged(o: T) {
            when (type) {
                0 -> {
                    val it = o as Resource<*>
                    (target as AIDrawFragment).hideLoading()
                    @Suppress("UNCHECKED_CAST")
                    Util.showError(it as Resource<Any>)
                }

                1 -> {
                    // Only the type-1 event delivery matters here; the Int value itself is not
                    // used. The branch resends the current form through callAI and refreshes the
                    // balance.
                    val event = o as Int
                    val this_fragment = target as AIDrawFragment
                    this_fragment.callAI(this_fragment)
                    this_fragment.setBottomShowCount()
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Checks run in order: title, image count, size, account, request guard, then creationData.
     * Each one returns before the loading dialog appears, so a failed check never leaves loading
     * on screen.
     */
    private fun callAI(fragment: AIDrawFragment) {
        val titleView = fragment.requireView().findViewById<CreatorContentView>(R.id.cvTitle).buildResult()
        if (!titleView.verified) {
            ToastUtils2.show("请输入${titleView.result}")
            return
        }
        val contentView = fragment.requireView().findViewById<CreatorContentView>(R.id.cvContent).buildResult()
        if (!contentView.verified) {
            ToastUtils2.show("请输入${contentView.result}")
            return
        }
        // result is parsed as an integer, and 0 or any value above imgLimit is refused.
        val imgCount = contentView.result.toInt()
        if (imgCount == 0 || imgCount > fragment.imgLimit) {
            ToastUtils2.show("请正确填写图片数量")
            return
        }

        fragment.imageSize = fragment.requireView().findViewById<ImageSizeView>(R.id.ivImageSize)
                .selectedSize
        if (fragment.imageSize.isEmpty()) {
            ToastUtils2.show("请选择图片尺寸")
            return
        }

        if (!AccountUtils.ensureAccountReady(fragment.mainNavigator)) {
            return
        }
        val prompt = titleView.result
        val limit = contentView.result

        // The request guard can block the request, and callAI then stops without a message of its
        // own.
        val config2 = AppContext.requestGuard().canRequest(true)
        if (!config2) {
            return
        }
        val creatorData = fragment.creationData
        if (creatorData == null) {
            return
        }
        val showBalanceTips = creatorData.ty

        // From here the request is in flight; loading stays up until an error branch, the timeout
        // or the end of polling hides it.
        fragment.showLoading("正在生成中...", false, true)
        fragment.responded = false
        // A non-zero errorCode hides loading and picks a reaction by code. Zero keeps loading
        // visible and starts polling with the returned id. In both cases the button text changes
        // afterwards.
        fragment.viewModel.aiDrawImage(fragment.modelId, limit.toInt(), prompt, fragment.imageSize, showBalanceTips) {
            fragment.responded = true
            if (it.errorCode!= 0) {
                fragment.hideLoading()
                when {
                    // Codes 2011 and 10042 pass the returned pay count, price and texts to
                    // showTipDialog.
                    it.errorCode == 2011 || it.errorCode == 10042 -> {
                        fragment.showTipDialog(fragment,
                            it.pay_count,
                            it.model_price,
                            it.pay_texts)
                    }

                    it.errorCode == 2012 -> {
                        ToastUtils2.show("因使用量过大，请联系客服处理")
                        fragment.mainNavigator.initWeChatService()
                    }

                    it.errorCode == 2014 || it.errorCode == 2013 || it.errorCode == 2015 -> {
                        if (it.errorMsg.isNotEmpty()) {
                            ToastUtils2.show(it.errorMsg)
                        } else {
                            ToastUtils2.show("发送失败")
                        }
                    }

                    it.errorCode == 401 -> {
                        fragment.mainNavigator.openLogin()
                    }

                    else -> {
                        GravityEngineSDKUtil.trackDrawSendFailed(fragment.modelName, it.errorCode)
                        ToastUtils2.show("发送失败")
                    }
                }
            } else {
                fragment.listDrawingImage(fragment, it.id)
            }
            fragment.requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
        }

        // The timer only checks whether the first callback arrived within 60 seconds. Once
        // responded is true, later polling is not covered by this timeout. The timer uses
        // lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            delay(60000)
            if (!fragment.responded) {
                fragment.hideLoading()
                ToastUtils2.show("请求超时，请稍后重试")
                fragment.requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
            }
        }
    }

    /**
     * Polls the drawing job: a missing res_rel or any image in state 5 schedules another call
     * through loopListImage. Otherwise the results are settled, and images in state 9 count as
     * failed.
     */
    private fun listDrawingImage(fragment: AIDrawFragment, id: String) {
        // Each poll goes through the request guard again; a refusal ends the polling silently.
        if (!AppContext.requestGuard().canRequest(true)) {
            return
        }
        fragment.viewModel.listAIDrawingImage("AICreatePage", id) { images ->
            if (images.id.isEmpty()) {
                fragment.hideLoading()
                GravityEngineSDKUtil.trackDrawCreateFailed(fragment.modelName)
                return@listAIDrawingImage
            }
            val resRel = images.res_rel
            if (resRel == null) {
                loopListImage(fragment, id)
                return@listAIDrawingImage
            }
            val generatingCount = resRel.count { vo ->
                vo.state == 5
            }
            if (generatingCount > 0) {
                loopListImage(fragment, id)
                return@listAIDrawingImage
            }
            fragment.hideLoading()
            val failed = resRel.filter { image ->
                image.state == 9
            }
            fragment.requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
            // For example, 4 images with 1 in state 9 give a partial-failure toast, pass 3 to
            // updateImgCount and open the detail page. If all 4 are in state 9, only the failure
            // toast and tracking run.
            if (failed.size == resRel.size) {
                ToastUtils2.show("AI绘画失败")
                GravityEngineSDKUtil.trackDrawCreateFailed(fragment.modelName)
            } else {
                if (failed.isNotEmpty()) {
                    ToastUtils2.show("AI绘画完成，有" + failed.size + "张制作失败")
                }
                val successCount = resRel.size - failed.size
                fragment.viewModel.updateImgCount(fragment.modelId, successCount)
                fragment.mainNavigator.openDrawDetail(images)
                fragment.setBottomShowCount()
            }
        }
    }

    /**
     * Waits 5 seconds between polls. The loop runs in lifecycleScope, so it ends when the fragment
     * is destroyed, as well as when polling settles.
     */
    private fun loopListImage(fragment: AIDrawFragment, id: String) {
        fragment.lifecycleScope.launch {
            delay(5000)
            fragment.listDrawingImage(fragment, id)
        }
    }

    override fun getPageName() = "AICreatePage"

    @SuppressLint("SetTextI18n")
    private fun showTipDialog(fragment: AIDrawFragment, payCount: Int, modelPrice: Int, payTexts: String) {
        // With the balance switch on, a dialog is shown only to users who are not subscribed;
        // subscribed users see nothing. With the switch off, the subscribe page opens directly
        // with the current model name.
        if (CommonConfigUtil.showBalanceSwitch) {
            val dlg = requireActivity()
            if (!AccountUtils.isSubscribed()) {
                val dialog = ConfirmDialog2(dlg).apply {
                    confirm = {
                        mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                    }
                    cancel = {
                        // The cancel action reads the same "common_config" entry, but through
                        // SettingTypeToken, and falls back to an empty URL when the config or
                        // setting is missing.
                        val config = AppContext.dataContext().stableStorage().getEntity<ConfigData>(
                            "common_config",
                            object : TypeToken<ConfigData>() {}.type
                        ) as ConfigData?
                        val url = config?.setting?.teacherUrlVipTipDialog ?: ""
                        mainNavigator.openAddTeacher(url)
                    }
                }
                val tipDialog = BuyVipTipDialog(dialog)
                tipDialog.setCanceledOnTouchOutside(true)
                tipDialog.show()
            }
        } else {
            mainNavigator.openSubscribe(SubscribeBundleData(2, "", fragment.modelName))
        }
    }

    /**
     * Refreshes the balance tips for the current modelId. It is called on resume, after a model
     * change, after a successful draw and after a pay event. Its callback result is forwarded to
     * openSubscribeIfNeeded.
     */
    private fun setBottomShowCount() {
        val tipsView = requireView().findViewById<BalanceTipsView>(R.id.tipsView)
        BalanceUtils.showBalance(tipsView, modelId, true,false) {
            mainNavigator.openSubscribeIfNeeded(it, "绘画")
        }
    }

    /**
     * Refreshing here keeps the balance current when the user returns from subscription or other
     * pages.
     */
    override fun onResume() {
        super.onResume()
        setBottomShowCount()
    }

    /**
     * Configures the model picker dialog: preselects the current model and
     * switches to the chosen one.
     */
    class ModelSelectConfig(private val fragment: AIDrawFragment) : Function1<MultiModelConfig, Unit> {
        /**
         * The current modelId is handed to the picker. A selection updates both model fields, the
         * navigation bar subtitle and the balance tips, so later requests use the new model.
         */
        override fun invoke(config: MultiModelConfig) {
            config.setSelectionLimit(fragment.modelId)
            config.setDismissOnSelect(true)
            config.setOnSelect { model ->
                fragment.modelId = model.modelId
                fragment.modelName = model.modelName
                fragment.requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
                    .setSubTitle(model.modelName)
                fragment.setBottomShowCount()
            }
        }

    }

}
