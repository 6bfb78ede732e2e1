/*
 * Builds a bottom sheet that extends an existing video: it shows the video's image, prefills the
 * prompt and, when the extend button is tapped, fills builder.data.req and passes it to
 * builder.callback. Cached common config and video params decide which model info, Luma, MJ,
 * fast-mode and camera controls are visible and what defaults they start with. SetInputTextWatcher
 * records each prompt edit into the dialog's internal fields, then calls refreshLingliRuleCard and
 * onInputChanged, which hands those snapshots to PromptTagManager. The camera button switches
 * cameraState between 0 and 2, which changes the button icon and card visibility and collapses or
 * expands the sheet. The input mask sets the state back to 0 and reopens the keyboard.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.card.camera.AIVideoCameraCard
import com.solvinix.mainapp.aivideo.card.camera.AIVideoSelectionStore
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateLumaParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateMJParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateZhipuParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.aivideo.inputtag.prompt.PromptTagManager
import com.solvinix.mainapp.aivideo.presentation.AIVideoModelChangeFragment
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Everything comes from builder: the context, the video data with its req, the fragment used by
 * the camera card and keyboard check, and the callback that receives the filled request.
 */
class AIVideoExtendDialog(
    private val builder: AIVideoCreateBuilder
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    /**
     * Only 0 and 2 are ever assigned: toggleCamera flips between them and resetCameraState forces
     * 0, and each change is followed by updateCameraButton.
     */
    private var cameraState = 0  // 0=收起, 2=展开摄像机面板

    /**
     * Kept so showMotionPopup can skip opening while a popup is already showing; a new instance
     * replaces it on each open.
     */
    private var sportPopup: AIVideoMJSportPop? = null

    /**
     * Null until setMainNavigator is called, and refreshLingliRuleCard returns early while it is
     * null, so no refresh during init can bind the card.
     */
    private var mainNavigator: MainNavigator? = null

    /**
     * Set from the params entry whose model_key is "luma"; stays null when the cache or that entry
     * is missing or reading throws.
     */
    private var lumaModelParams: AIVideoParamsModelParamsData? = null
    /**
     * Supplies the MJ motion items that showMotionPopup lists; with it null the popup gets an
     * empty list.
     */
    private var mjModelParams: AIVideoParamsModelParamsData? = null

    /**
     * Read when the extend button builds mj_params; init replaces "low" with the param_value of
     * the first motion item flagged default, if one exists.
     */
    var motionValue: String = "low"

    /**
     * Held as a field so that the same instance is added to the prompt field, passed to
     * handleTagDeletion and removed in onDetachedFromWindow.
     */
    private var inputWatcher: TextWatcher? = null

    /**
     * These snapshots are filled by SetInputTextWatcher around each edit and handed to
     * PromptTagManager.handleTagDeletion.
     */
    internal var textAfterChange: SpannableStringBuilder? = null
    internal var textBeforeChange: SpannableStringBuilder? = null
    /**
     * Cursor range of the prompt field as captured in beforeTextChanged, before the edit moves it.
     */
    internal var selectionStart = 0
    internal var selectionEnd = 0

    /**
     * Loaded in init only for models that support camera; toggleCamera does nothing while it is
     * null.
     */
    private var cameraData: AIVideoCameraData? = null

    /**
     * Created once so onStart can remove and re-add this same instance instead of stacking new
     * callbacks.
     */
    private val sheetCallback = ExtendSheetCallback(dialog = this)

    init {
        setContentView(R.layout.dialog_ai_video_extend)

        findViewById<View>(R.id.ivVideoExtendClose)?.let { ViewUtils.setOnClick(it) { dismiss() } }

        // The image falls back in order: image_end_url, then image_url, then thumbnail_url, and
        // each fallback is taken only when the previous value is empty.
        ImageLoader2.getInstance().load(
            findViewById<ShapeableImageView>(R.id.ivVideoExtendImg)!!,
            builder.data.image_end_url.ifEmpty {
                builder.data.image_url.ifEmpty {
                    builder.data.thumbnail_url
                }
            })

        findViewById<TextView>(R.id.tvExtendVideo)?.let {
            it.onClick {
                // The req inside builder.data is changed in place and that same object goes to the
                // callback.
                val req = builder.data.req
                // Falls back to the req's own model_group_key when builder.data has an empty one.
                req.model_group_key =
                    builder.data.model_group_key.ifEmpty { builder.data.req.model_group_key }
                req.prompt =
                    findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.text.toString()
                req.base_video_id = builder.data.video_id
                req.fast_model = findViewById<Switch>(R.id.switcherVideoExtendFast)!!.isChecked
                // Movement ids picked in the camera card; the store is cleared in init only when
                // the model supports camera.
                req.movement_prompts = AIVideoSelectionStore.getPendingIds()
                // Luma and MJ params are both filled on every tap, whatever the model, from the
                // checkbox states even when their rows are hidden.
                req.luma_params = AIVideoCreateLumaParamsData(
                    findViewById<CheckBox>(R.id.cbHeightenPromptVideoExtend)!!.isChecked,
                    findViewById<CheckBox>(R.id.cbLoopVideoExtend)!!.isChecked
                )
                req.mj_params = AIVideoCreateMJParamsData(
                    motionValue,
                    findViewById<CheckBox>(R.id.cbLoopVideoExtendMJ)!!.isChecked
                )
                req.zhipu_params = AIVideoCreateZhipuParamsData()

                // Nothing is sent when callback is null, and the dialog does not dismiss itself
                // here.
                builder.callback?.invoke(req)

            }
        }

        // When the common config or its video section is missing, the input hint and description
        // keep their layout values.
        val data: ConfigData? = AppContext.instance.dataManager.stableStorage()
            .get("common_config", ConfigCache().type)

        data?.video?.let {
            findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)?.hint =
                it.extend_input_hint
            findViewById<TextView>(R.id.tvExtendVideoDesc)?.text = it.extend_desc
        }
        val info: AIVideoParamsData? = AppContext.instance.dataManager.videoParamsStorage()
            .get("data_video_params", AIVideoParamsCache().type)
        val modelKey: String = builder.data.model_group_key.ifEmpty { builder.data.req.model_group_key }
        // Extend seconds come from the params entry matching the model key and default to 5, so
        // with no cache the text reads 将视频延长5秒…; this text replaces the extend_desc set just
        // above.
        val extend_duration =
            info?.video_params?.find { it.model_key == modelKey }?.extend_duration ?: 5
        findViewById<TextView>(R.id.tvExtendVideoDesc)?.let {
            it.text = "将视频延长${extend_duration}秒，新一段将无缝延续上一段"
        }

            // Prefills the original prompt; SetInputTextWatcher is attached later, so this setText
            // reaches neither the rule card refresh nor the tag check.
            findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.setText(builder.data.prompt)

            // The model info row is shown only when the common config lists a model whose modelKey
            // equals builder.data.model_group_key; otherwise it is hidden and its image and name
            // are left unset.
            if (builder.data.model_group_key.isNotEmpty()) {
                val data = builder.data.model_group_key
                val config: ConfigData? = AppContext.instance.dataManager.stableStorage()
                    .get("common_config", ConfigDataTypeToken().type)
               val modelInfo =  config?.models?.video?.find { it.modelKey == data }
                ViewUtils.setVisible(findViewById<LinearLayout>(R.id.containerVideoExtendModelInfo)!!,
                    modelInfo!=null
                )
                    if(modelInfo!=null) {
                        ImageLoader2.getInstance().load(
                            findViewById<ImageView>(R.id.ivVideoExtendModelPic)!!,
                            modelInfo.modelPic
                        )
                        findViewById<TextView>(R.id.tvVideoExtendModelName)!!.text =
                            modelInfo.modelName
                    }
            }

        // Any exception while reading params or wiring the Luma and MJ controls is logged, and
        // setup continues after the block; controls wired before the failure keep what was set.
        try {
            val info: AIVideoParamsData? = AppContext.instance.dataManager.videoParamsStorage()
                .get("data_video_params", AIVideoParamsCacheKey().type)

            // The Luma option row becomes visible only for the "luma" model and only when enhance
            // or loop is enabled; the enhance row visibility and the toggles below are set for any
            // model whose params carry luma_extend.
            lumaModelParams =
                info?.video_params?.find { it.model_key == "luma" }?.model_params?.also { model ->
                    model.luma_extend?.let { lumaExtend ->
                        if (builder.data.model_group_key == "luma") {
                            ViewUtils.setVisible(
                                findViewById<LinearLayout>(R.id.containerVideoExtendLumaOP)!!,
                                lumaExtend.enhance.enable || lumaExtend.loop.enable
                            )
                        }

                        ViewUtils.setVisible(
                            findViewById<LinearLayout>(R.id.containerHeightenPromptVideoExtend)!!,
                            lumaExtend.enhance.enable
                        )
                        // Tapping the row flips the checkbox, which fires the checked listener
                        // below and darkens or lightens the label.
                        findViewById<LinearLayout>(R.id.containerLoopVideoExtend)?.let { containerLoop ->
                            containerLoop.onClick {
                                findViewById<CheckBox>(R.id.cbLoopVideoExtend)!!.let { cbLoopVideo ->
                                    cbLoopVideo.isChecked = !cbLoopVideo.isChecked
                                }
                            }
                        }
                       findViewById<CheckBox>(R.id.cbLoopVideoExtend)?.let { cbLoopVideo ->
                            cbLoopVideo.setOnCheckedChangeListener { _, isChecked ->
                                findViewById<TextView>(R.id.tvLoopVideoExtend)?.setTextColor(
                                    if (isChecked) {
                                        context.resources.getColor(R.color.color_333333)
                                    } else {
                                        context.resources.getColor(R.color.color_666666)
                                    }
                                )
                            }
                        }

                        findViewById<LinearLayout>(R.id.containerHeightenPromptVideoExtend)?.let { containerHeighten ->
                            containerHeighten.onClick {
                                findViewById<CheckBox>(R.id.cbHeightenPromptVideoExtend)!!.let { cbHeightenPrompt ->
                                    cbHeightenPrompt.isChecked = !cbHeightenPrompt.isChecked
                                }
                            }
                        }
                    }
                }

            val infoMJ: AIVideoParamsData? = AppContext.instance.dataManager.videoParamsStorage()
                .get("data_video_params", AIVideoParamsTypeToken().type)

            // Works the same way as the Luma block, but for the entry with model_key "mj_video".
            mjModelParams =
                infoMJ?.video_params?.find { it.model_key == "mj_video" }?.model_params?.also { model ->
                    model.mj_video_extend?.let { mjVideoExtend ->
                        if (builder.data.model_group_key == "mj_video") {
                            // The MJ option row is shown only for the "mj_video" model and only
                            // when motion is enabled.
                            ViewUtils.setVisible(
                                findViewById<LinearLayout>(R.id.containerVideoExtendMJOP)!!,
                                mjVideoExtend.motion.enable
                            )
                        }
                        // The first item flagged default supplies both the sent value and the
                        // label; with no such item they fall back to "low" and 低运动.
                        val defaultItem = mjVideoExtend.motion.items.find { it.default }

                        motionValue = defaultItem?.param_value ?: "low"

                        findViewById<TextView>(R.id.tvVideoExtendMJSport)?.let { tvSport ->
                            tvSport.text = defaultItem?.param_name ?: "低运动"
                        }

                        findViewById<LinearLayout>(R.id.containerVideoExtendMJSport)?.let { containerSport ->
                            ViewUtils.setOnClick(containerSport) {
                                showMotionPopup()
                            }
                        }
                        findViewById<LinearLayout>(R.id.containerLoopVideoExtendMJ)?.let { containerLoop ->
                            ViewUtils.setVisible(containerLoop, mjVideoExtend.loop.enable)
                            containerLoop.onClick {
                                findViewById<CheckBox>(R.id.cbLoopVideoExtendMJ)!!.let { cbLoopVideo ->
                                    cbLoopVideo.isChecked = !cbLoopVideo.isChecked
                                }
                            }
                        }
                        findViewById<CheckBox>(R.id.cbLoopVideoExtendMJ)?.let { cbLoopVideo ->
                            cbLoopVideo.setOnCheckedChangeListener { _, isChecked ->
                                findViewById<TextView>(R.id.tvLoopVideoExtendMJ)?.setTextColor(
                                    if (isChecked) {
                                        context.resources.getColor(R.color.color_333333)
                                    } else {
                                        context.resources.getColor(R.color.color_666666)
                                    }
                                )
                            }
                        }
                    }
                }
        }catch (e:Exception){
            Logger.error("error: $e")
        }


        // The fast-mode row and its switch listener are set up only when needsUpgrade is true;
        // toggling the switch then refreshes the rule card.
        val needsUpgrade = LingliRuleUtils.needsUpgrade()
        val containerFastModel = findViewById<LinearLayout>(R.id.containerVideoExtendFast)!!
        ViewUtils.setVisible(containerFastModel, needsUpgrade)

        // isForceFast is false after either branch and becomes true only below, when a config
        // model with forceFast matches the model key.
        var isForceFast = if (needsUpgrade) {
            // 添加监听器，监听 Switch 状态变化
            findViewById<Switch>(R.id.switcherVideoExtendFast)?.setOnCheckedChangeListener { _, _ ->
                refreshLingliRuleCard()
            }
            false
        } else false

        val commonConfig: ConfigData? = AppContext.instance.dataManager.stableStorage()
            .get("common_config", ConfigDataListTypeToken().type)

        // A matching model turns the switch on and shows a mask over it whose click only shows a
        // toast, so the switch stays on; the switch listener fires here, but its refresh returns
        // early because mainNavigator is still null.
        commonConfig?.models?.video?.find { it.forceFast && it.modelKey == builder.data.model_group_key }?.let {
            findViewById<Switch>(R.id.switcherVideoExtendFast)!!.isChecked = true
            isForceFast = true
        }
        ViewUtils.setVisible(
            findViewById<View>(R.id.maskSwitcherVideoExtendFast)!!,
            isForceFast
        )
        findViewById<View>(R.id.maskSwitcherVideoExtendFast)?.let {
            ViewUtils.setOnClick(it, FocusFatsAction)
        }

        // Tapping the sheet background hides the keyboard.
        findViewById<ConstraintLayout>(R.id.rootExtendVideo)?.let { container ->
            container.onClick {
                KeyboardUtils.hideSoftInput(findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!)
            }
        }

        // Registered here and again in onStart, which removes it first so the callback is
        // registered only once.
        behavior.addBottomSheetCallback(sheetCallback)

        // The watcher must be assigned before it is passed to handleTagDeletion. It is removed
        // again in onDetachedFromWindow.
        inputWatcher = SetInputTextWatcher(dialog = this)

        // The prompt field is bound to PromptTagManager before the watcher is attached.
        PromptTagManager.getInstance().bindEditText(findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!,2)
        // A tag deleted from the prompt is posted with from 2; its move leaves the pending ids.
        AiVideoBus.bus.channel<ButtonData>("receiver_ai_video_update_camera")
            .observe(this, AIVideoModelChangeFragment.ButtonClickObserver)
        // Attached last, so none of the setup above reaches the watcher.
        findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.addTextChangedListener(inputWatcher)

        // Camera controls are set up only for models accepted by supportsCamera; otherwise
        // cameraData stays null and the camera button gets no click handler here.
        if (Preconditions.supportsCamera(builder.data.model_group_key)) {
            val btnVideoExtendCamera = findViewById<ImageView>(R.id.btnVideoExtendCamera)!!
            ViewUtils.show(btnVideoExtendCamera)

            // 初始化
            AIVideoSelectionStore.clearPendingIds()
           // The card is bound only when cached camera data exists, and it gets the builder's
           // fragment plus a CameraSelectionListener that holds this dialog.
           cameraData = AppContext.instance.dataManager.videoCameraStorage()
                .get("data_video_camera", AIVideoCameraTypeToken().type)

           cameraData?.let { data ->
                findViewById<AIVideoCameraCard>(R.id.cardVideoExtendCamera)!!.also { card ->
                    card.setFragment(builder.fragment)
                    card.setClickListener(CameraSelectionListener(dialog = this))
                    card.bind(data)
                }
            }

            ViewUtils.setOnClick(
                btnVideoExtendCamera
            ) {
                // When the keyboard is up, it is hidden first and the toggle runs 100 ms later;
                // otherwise the toggle runs at once.
                var isVisible =
                    KeyboardUtils.isSoftInputVisible(builder.fragment.requireActivity())

                if (isVisible) {
                    KeyboardUtils.hideSoftInput(findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!)

                    btnVideoExtendCamera.postDelayed({
                        toggleCamera()
                    }, 100)
                } else {
                    toggleCamera()
                }
            }

            // Tapping the mask hides it, sets the camera state to 0 without changing the sheet
            // state, and 100 ms later focuses the input and shows the keyboard.
            findViewById<View>(R.id.viewMaskInputMsgVideoExtend)!!.let { viewMask ->
                ViewUtils.setOnClick(viewMask) {
                    ViewUtils.hide(findViewById<View>(R.id.viewMaskInputMsgVideoExtend)!!)

                    resetCameraState()

                    findViewById<View>(R.id.viewMaskInputMsgVideoExtend)!!.postDelayed({
                        findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.let { editText ->
                            editText.requestFocus()
                            KeyboardUtils.showSoftInput(editText)
                        }
                    }, 100)
                }
            }
        }
    }

    fun getBuilder():AIVideoCreateBuilder{
        return builder
    }

    /**
     * Opens only when no popup is showing and the arrow is not already at 180°. A new AIVideoMJSportPop
     * is built each time from the MJ motion items, or from an empty list when there are none.
     */
    private fun showMotionPopup() {

        if (sportPopup?.isShowing != true) {
            if (findViewById<ImageView>(R.id.ivVideoExtendMJSportArrow)!!.rotation != 180f) {

                findViewById<ImageView>(R.id.ivVideoExtendMJSportArrow)!!.rotation = 180f

                sportPopup =
                    AIVideoMJSportPop(
                        context,
                        mjModelParams?.mj_video_extend?.motion?.items ?: emptyList()
                    )
                sportPopup?.setOnItemClickListener(SportSelectListener(dialog = this))

                sportPopup?.showAnchored(findViewById<LinearLayout>(R.id.containerVideoExtendMJSport)!!)

                sportPopup?.setOnDismissListener(ArrowResetDismissListener(dialog = this))
            }
        }
    }

    /**
     * Stores the navigator and refreshes at once; this is the first refresh that can get past the
     * null check.
     */
    fun setMainNavigator(mainNavigator: MainNavigator){
     this.mainNavigator = mainNavigator
        refreshLingliRuleCard()

    }

    /**
     * 刷新灵力标准提示卡片
     */
    fun refreshLingliRuleCard(isJudgeNoShow : Boolean=false) {
        // The card is bound only in fast mode with a prompt that is not blank after trimming, and
        // hidden otherwise; for example, with the switch on and a prompt of only spaces,
        // hasContent is false and the card is hidden.
        if (mainNavigator == null) return

        val isFastMode = findViewById<Switch>(R.id.switcherVideoExtendFast)?.isChecked ?: false
        val inputText = findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)?.text?.trim()?.toString()
        val hasContent = !inputText.isNullOrEmpty()

        if (isFastMode && hasContent) {
            // With isJudgeNoShow true, as the text watcher passes, a card that is already visible
            // is not rebound, so typing does not rebind it on every keystroke.
            if (isJudgeNoShow){
                // 卡片未显示时才重新绑定
                if (!ViewUtils.isVisible(findViewById<LingliRuleCard>(R.id.cardExtendVideoLingliRuleCount)!!)){
                    LingliRuleUtils.bindExtendRuleCard(
                        card = findViewById<LingliRuleCard>(R.id.cardExtendVideoLingliRuleCount)!!,
                        modelKey = builder.data.model_group_key,
                        extend = true,
                        capacities = ArrayList(),
                        mainNavigator = mainNavigator!!
                    )
                }
            }else{
                LingliRuleUtils.bindExtendRuleCard(
                    card = findViewById<LingliRuleCard>(R.id.cardExtendVideoLingliRuleCount)!!,
                    modelKey = builder.data.model_group_key,
                    extend = true,
                    capacities = ArrayList(),
                    mainNavigator = mainNavigator!!
                )
            }

        } else {
            ViewUtils.hide(findViewById<LingliRuleCard>(R.id.cardExtendVideoLingliRuleCount)!!)
        }
    }

    /**
     * Empty text skips the tag check, so clearing the whole prompt never calls handleTagDeletion.
     */
    internal fun onInputChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            PromptTagManager.getInstance().handleTagDeletion(
                findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!,
                inputWatcher,
                textBeforeChange,
                textAfterChange,
                editable,
                selectionStart,
                selectionEnd
            )
        }
    }

    // 有摄像机数据时切换摄像机面板的展开状态
    private fun toggleCamera() {
        // Does nothing without camera data or when its item list is null or empty.
        val data = cameraData ?: return
        if (!data.items.isNullOrEmpty()) {
            // 0 becomes 2 and 2 becomes 0; the icon and card follow the new value, and the sheet
            // expands for 2 and collapses for 0.
            cameraState = if (cameraState != 2) 2 else 0
            updateCameraButton()

            findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.clearFocus()

            // The mask is shown on both opening and closing, so the next tap on the input goes
            // through the mask handler, which resets the state and reopens the keyboard.
            ViewUtils.show(findViewById<View>(R.id.viewMaskInputMsgVideoExtend)!!)
            behavior.state =
                if (cameraState == 0) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun updateCameraButton() {
        findViewById<ImageView>(R.id.btnVideoExtendCamera)?.setImageResource(
            if (cameraState == 2) R.drawable.icon_op_close_black else R.drawable.icon_camera_black
        )
        findViewById<AIVideoCameraCard>(R.id.cardVideoExtendCamera)?.let { viewCard2 ->
            ViewUtils.setVisible(viewCard2, cameraState == 2)
        }
    }

    private fun resetCameraState() {
        // Updates the button only when the state actually changes, and leaves the sheet's expanded
        // or collapsed state as it is.
        if (cameraState != 0) {
            cameraState = 0
            updateCameraButton()
        }
    }

    /**
     * Removing the watcher stops later edits from reaching refreshLingliRuleCard and
     * onInputChanged after the dialog leaves the window.
     */
    override fun onDetachedFromWindow() {
        findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)?.let { editText ->
            editText.removeTextChangedListener(inputWatcher)
        }
        super.onDetachedFromWindow()
    }

    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            // Removing before adding keeps exactly one registration of sheetCallback, including
            // the one added in init, however many times the dialog starts.
            behavior.removeBottomSheetCallback(sheetCallback)
            behavior.addBottomSheetCallback(sheetCallback)
        }
    }

    }
