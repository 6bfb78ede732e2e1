/*
 * Drives the model, parameter and camera controls of the AI video input screen on top of the
 * frame-image fragment. `onViewPrepared` resolves the current model into `fromData`, then wires
 * the buttons, the bottom sheet and the camera card. Every model change goes through `applyModel`
 * and `updateModelInfo`, which reload the stored parameters for the model key and refresh the
 * fast-mode switch and the cost card. `videoViewModel.typeBottomView` is the shared state that
 * decides whether the params area, the camera area or neither is open, and every toggle re-renders
 * both buttons from it. Bus events re-run the cost and parameter refresh, and also sync camera
 * selections.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.invisible
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setupText
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.card.AIVideoPromptTipCard
import com.solvinix.mainapp.aivideo.card.camera.AIVideoCameraCard
import com.solvinix.mainapp.aivideo.card.params.AIVideoParamsCard
import com.solvinix.mainapp.aivideo.card.params.VideoParamsState
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsData
import com.solvinix.mainapp.aivideo.dialog.AIVideoModelPop
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import com.android.sdk.cache.CacheTypeToken
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aivideo.card.camera.AIVideoSelectionStore
import kotlinx.coroutines.delay

open class AIVideoModelChangeFragment : AIVideoFrameImgFragment() {

    companion object {
        /**
         * Initial value of the remembered previous sheet state in `onViewPrepared`; it matches
         * none of the `BottomSheetBehavior` states tested there.
         */
        const val STATE_IDLE = 0
    }

    /**
     * Parameters of the current model, taken from stored video params. It is null when no stored
     * entry matches the model key, and `toggleParamsArea` then does nothing.
     */
    private var modelParams: AIVideoParamsModelParamsData? = null

    var modelSelectPopup: AIVideoModelPop? = null
        private set
    /**
     * Set when the popup is shown and cleared by its dismiss listener; together with `isShowing`
     * it keeps `showModelChange` from opening a second popup.
     */
    var modelPopupShowing: Boolean = false

    /**
     * Copied into `modelParams` on each reload so a model switch keeps the scale visibility last
     * given to `onShowChanged`.
     */
    private var showVideoScale = true

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
        private set

    /**
     * Compared with the sheet's peek height when the sheet reports `STATE_EXPANDED`; it is written
     * from outside this class.
     */
    var touchY = 0f

    /**
     * Stored camera moves; while null or empty, the camera toggle never opens the camera area.
     */
    private var cameraData: AIVideoCameraData? = null

    private fun setInputParams() {
        // Selections are cleared first so values of the previous model do not survive when the new
        // key has no stored entry.
        VideoParamsState.reset()
        val videoParams = AppContext.storageManager()
            .videoParamsStorage()
            .getData<AIVideoParamsData>("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type)
        // Picks the first stored entry whose `model_key` equals the current key; later duplicates
        // are ignored.
        val videoParamsItem = videoParams?.video_params?.firstOrNull { it.model_key == fromData.modelKey }
        modelParams = videoParamsItem?.model_params
        modelParams?.showVideoScale = showVideoScale
        modelParams?.modelKey = fromData.modelKey
        // The card is rebound only when parameters exist, so a model without an entry leaves the
        // card's earlier binding in place.
        modelParams?.let { requireView().findViewById<AIVideoParamsCard>(R.id.cardVideoParams).bindData(it) }
        requireView().findViewById<TextView>(R.id.tvInputParamsTime).setupText()
        requireView().findViewById<TextView>(R.id.tvInputParamsSize).setupText()
        requireView().findViewById<TextView>(R.id.tvInputParamsResolution).setupText()
        // Time list, resolution list and selected value are refreshed in this order from the same
        // `modelParams`; a null value is passed through unchanged.
        lifecycleScope.launch {
            VideoParamsState.updateTimeList(modelParams)
            VideoParamsState.updateResolutionList(modelParams)
            VideoParamsState.updateSelectedParam(modelParams)
        }
    }

    private fun updateCameraButton() {
        val imageButton = requireView().findViewById<ImageView>(R.id.btnVideoCamera)
        imageButton.setImageResource(
            if (videoViewModel.typeBottomView == 2) {
                R.drawable.icon_op_close_black
            } else {
                R.drawable.icon_camera_black
            }
        )
        val cameraCard = requireView().findViewById<AIVideoCameraCard>(R.id.cardVideoCamera)
        // Area type 2 means the camera area is open, so the card shows and the button turns into a
        // close icon.
        cameraCard.visibleOrGone(videoViewModel.typeBottomView == 2)
    }

    /**
     * Refreshes everything that depends on `fromData`; it reads the model fields, so callers must
     * fill them first.
     */
    private fun updateModelInfo() {
        requireView().findViewById<TextView>(R.id.tvVideoCurModelName).setupText()
        requireView().findViewById<TextView>(R.id.tvVideoCurModelName).text = fromData.modelName

        // For a focus-fast model the switch is forced on and covered by a mask, whose click
        // handler tells why the switch cannot be turned off. Other models leave the switch as it
        // was.
        val focusState = videoViewModel.isFocusFast(fromData.modelKey)
        if (focusState) {
            requireView().findViewById<Switch>(R.id.switcherInputTopFast).isChecked = true
        }
        requireView().findViewById<View>(R.id.maskSwitcherInputTopFast).visibleOrGone(focusState)
        requireView().findViewById<View>(R.id.maskSwitcherInputTopFast)
            .onClick(block = FocusFatsHandler)

        // Reloads parameters for the possibly new model key before the cost card below reads
        // `VideoParamsState`.
        setInputParams()

        // The camera button exists only for models that `Preconditions.isCameraSupported` accepts
        // for the key.
        requireView().findViewById<ImageView>(R.id.btnVideoCamera)
            .visibleOrGone(Preconditions.isCameraSupported(fromData.modelKey))

        updateLingliRule()
        refreshImgStates()
    }

    private fun updateParamsButton() {
        requireView().findViewById<ImageView>(R.id.btnVideoParams).setImageResource(
            if (videoViewModel.typeBottomView == 1) {
                R.drawable.icon_op_close_up
            } else {
                R.drawable.icon_params_black_down
            }
        )
        val scrollView = requireView().findViewById<AIVideoParamsCard>(R.id.cardVideoParams)
        scrollView.visibleOrGone(videoViewModel.typeBottomView == 1)
        requireView().findViewById<View>(R.id.placeHolderVideoBottomOperateArea)
            .visibleOrGone(videoViewModel.typeBottomView == 1)

        requireView().findViewById<QMUIFrameLayout>(R.id.containerVideoBottomParamsArea)
            .visibleOrGone(videoViewModel.typeBottomView == 1)
    }

    // Bottom area types: 0 = none, 1 = params, 2 = camera
    private fun toggleCameraArea() {
        // Does nothing when no camera data is stored, so area 2 is never opened empty.
        if (cameraData?.items.isNullOrEmpty()) return
        // Toggles between camera and none. If params (1) is open, it goes straight to 2, and
        // `onBottomAreaToggled` then hides the params views.
        videoViewModel.typeBottomView = if (videoViewModel.typeBottomView == 2) 0 else 2
        onBottomAreaToggled()
    }

    internal fun toggleParamsArea() {
        // Does nothing when the model has no base parameters to show.
        if (modelParams?.base.isNullOrEmpty()) return
        videoViewModel.typeBottomView = if (videoViewModel.typeBottomView == 1) 0 else 1
        onBottomAreaToggled()
    }

    // After typeBottomView changed: both buttons refresh so the other area closes; the prompt tips
    // show only while no area is open.
    private fun onBottomAreaToggled() {
        updateParamsButton()
        updateCameraButton()
        // Opening or closing an area also drops input focus and hides the input mask.
        hideInputMask()
        requireView().findViewById<AIVideoPromptTipCard>(R.id.cardPromptTipVideoList)
            .visibleOrGone(videoViewModel.typeBottomView == 0)
    }

    /**
     * Only resets the area type and re-renders the two buttons and their areas, posted to the main
     * dispatcher. It leaves the prompt tip card as it was.
     */
    internal fun hideBottomArea() {
        if (videoViewModel.typeBottomView != 0) {
            videoViewModel.typeBottomView = 0
            lifecycleScope.launch(Dispatchers.Main) {
                updateParamsButton()
                updateCameraButton()
            }
        }
    }

    private fun showModelChange(v: View) {
        // Returns early while a popup is visible or still flagged as showing, so repeated taps
        // create no second popup.
        if (modelSelectPopup?.isShowing == true || modelPopupShowing) return
        val icon = requireView().findViewById<ImageView>(R.id.ivSwitchModel)
        // The arrow is flipped while the popup is open and restored in the dismiss listener.
        icon.rotation = 180f

        val activity = activity
        if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }

        val commonConfig = AppContext.storageManager()
            .stableStorage()
            .getData<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
        // The video model list from the cached common config; with no cached config the popup is
        // built with an empty list.
        val models = commonConfig?.models?.video ?: emptyList()
        modelSelectPopup = AIVideoModelPop(requireContext(), fromData.modelId, models)
        modelSelectPopup!!.setOnModelSelectedListener(object : AIVideoModelPop.OnModelSelectedListener {
            override fun onModelSelected(model: Model) {
                // A picked model goes through `applyModel`, the same path as any other model
                // change.
                applyModel(model)
            }
        })
        modelSelectPopup?.showAsDropDown(v, 0, v.height / 3)
        modelPopupShowing = true
        // On dismiss the flag and the arrow are reset and the cost card is recomputed, since the
        // model may have changed.
        modelSelectPopup?.setOnDismissListener {
            modelPopupShowing = false
            icon.rotation = 0f
            updateLingliRule()
        }
    }

    private fun hideInputMask() {
        requireView().findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList).clearFocus()
        requireView().findViewById<View>(R.id.viewMaskInputMsgVideoList).invisible()
    }

    /**
     * Shows the cost card only while fast mode is on and the trimmed input is not empty. Otherwise
     * the card is hidden. Each of time, ratio and resolution is sent as "P" unless a value is set
     * and not in its show state. For example, `timeSeconds` = 5 with `isShowTime` false gives
     * "5s". With `isJudgeNoShow` true, an already visible card is not refreshed.
     */
    fun updateLingliRule(isJudgeNoShow: Boolean = false) {
        if (requireView().findViewById<Switch>(R.id.switcherInputTopFast).isChecked) {
            val input =
                requireView().findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList).text
            if (input?.trim()?.isNotEmpty() == true) {
                var timeStr = "P"
                if (VideoParamsState.timeSeconds != 0 && !VideoParamsState.isShowTime) {
                    timeStr = "${VideoParamsState.timeSeconds}s"
                }
                var sizeStr = "P"
                if (VideoParamsState.getSelectedParam().isNotEmpty() && !VideoParamsState.isShowTime) {
                    sizeStr = VideoParamsState.getSelectedParam()
                }
                var resStr = "P"
                if (VideoParamsState.getResolutionValue().isNotEmpty() && !VideoParamsState.isShowResolution) {
                    resStr = VideoParamsState.getResolutionValue()
                }

                if (isJudgeNoShow) {
                    if(!requireView().findViewById<LingliRuleCard>(R.id.cardVideoLingliRuleCount).isVisible()){
                        requireView().findViewById<LingliRuleCard>(R.id.cardVideoLingliRuleCount).apply {
                            LingliRuleUtils.showLingliRule(
                                this,
                                fromData.modelKey,
                                false,
                                mutableListOf(timeStr, sizeStr, resStr),
                                mainNavigator
                            )
                        }
                    }
                } else {
                    requireView().findViewById<LingliRuleCard>(R.id.cardVideoLingliRuleCount).apply {
                        LingliRuleUtils.showLingliRule(
                            this,
                            fromData.modelKey,
                            false,
                            mutableListOf(timeStr, sizeStr, resStr),
                            mainNavigator
                        )
                    }
                }
            } else {
                requireView().findViewById<LingliRuleCard>(R.id.cardVideoLingliRuleCount).gone()
            }
        } else {
            requireView().findViewById<LingliRuleCard>(R.id.cardVideoLingliRuleCount).gone()
        }

        // Runs in every branch so the buy button always follows the current switch state.
        updateCreateLingliButton(
            fastOpen = requireView().findViewById<Switch>(R.id.switcherInputTopFast).isChecked
        )
    }

    /**
     * The button is visible only when `fastOpen` is true, `shouldShowLingli` allows it and the
     * trimmed input is not empty. Its text is the user's current integral balance.
     */
    fun updateCreateLingliButton(fastOpen: Boolean = true) {
        val isVisible = if (!fastOpen || !LingliRuleUtils.shouldShowLingli()) {
            false
        } else {
            val input =
                requireView().findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList).text
            input?.trim()?.isEmpty() == false
        }
        requireView().findViewById<TextView>(R.id.tvVideoCreateLingli).visibleOrGone(isVisible)
        requireView().findViewById<TextView>(R.id.tvVideoCreateLingli).text =
            AppContext.appDataSource().user().integral.balance.toString()
        // The click reads the cached config again when pressed and opens the agent page with the
        // config's buy URL. With no cached config the click does nothing.
        requireView().findViewById<TextView>(R.id.tvVideoCreateLingli).onClick { _ ->
            val commonConfig = AppContext.storageManager()
                .stableStorage()
                .getData<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            commonConfig?.let {
                mainNavigator.openAgent(
                    AgentData(
                        fromType = 7,
                        lingliData = AgentLingliData().apply {
                            url = it.profile.buyLingilUrl
                            action = true
                            key = ""
                            contentType = ""
                            warn = false
                        }
                    )
                )
            }
        }
    }

    /**
     * Copies id, name, key and picture into `fromData`, then refreshes the whole model-dependent
     * UI; the popup callback also uses this path.
     */
    fun applyModel(data: Model) {
        fromData.modelId = data.modelId
        fromData.modelName = data.modelName
        fromData.modelKey = data.modelKey
        fromData.modelPic = data.modelPic

        updateModelInfo()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // With neither an id nor a key given, the config's default video model is used. If there
        // is none, a hard-coded id, name, key and picture are used.
        if (fromData.modelId <= 0 && fromData.modelKey.isEmpty()) {
            val commonConfig = AppContext.storageManager()
                .stableStorage()
                .getData<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            val models = commonConfig?.models?.video ?: emptyList()
            val defaultModel = models.firstOrNull { it.isDefault }
            fromData.let {
                it.modelId = defaultModel?.modelId ?: 29
                it.modelName = defaultModel?.modelName ?: "Luma"
                it.modelKey = defaultModel?.modelKey ?: "luma"
                it.modelPic = defaultModel?.modelPic
                    ?: "https://static.app.example/app/image/models/icon/luma.webp"
            }
        }

        // A known key is then normalised to the view model's model info, so all four fields come
        // from one source when that lookup succeeds.
        if (fromData.modelKey.isNotEmpty()) {
            videoViewModel.getModelInfo(fromData.modelKey)?.let { modelInfo ->
                fromData.let {
                    it.modelId = modelInfo.modelId
                    it.modelName = modelInfo.modelName
                    it.modelKey = modelInfo.modelKey
                    it.modelPic = modelInfo.modelPic
                }
            }
        }
        updateModelInfo()
        requireView().findViewById<LinearLayout>(R.id.containerInputTopModel)
            .visibleOrGone(!showAccountLogin)
        requireView().findViewById<LinearLayout>(R.id.containerInputTopModel).onClick {
            showModelChange(it)
        }

        setInputParams()

        requireView().findViewById<ImageView>(R.id.btnVideoParams).onClick(block = SetParamsToggleClick1(this))
        // Tapping any of the three parameter labels asks the sheet to expand; the sheet callback
        // below may turn that into a collapse.
        requireView().findViewById<TextView>(R.id.tvInputParamsTime)
            .onClick { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        requireView().findViewById<TextView>(R.id.tvInputParamsSize)
            .onClick { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        requireView().findViewById<TextView>(R.id.tvInputParamsResolution)
            .onClick { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }

        requireView().findViewById<View>(R.id.viewMaskInputMsgVideoList).onClick(block = SetParamsFocusClick(this))

        // Previous sheet state, kept by the callback closure across calls.
        var state = STATE_IDLE
        bottomSheetBehavior = BottomSheetBehavior.from(
            requireView().findViewById<QMUIFrameLayout>(R.id.containerVideoBottomParamsArea)
        )
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // An expand is turned back into a collapse when the last touch was below
                        // the peek height or the sheet was already expanded. So a second expand in
                        // a row collapses the sheet.
                        if (touchY > bottomSheetBehavior!!.peekHeight || state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    // When hidden, the params button is re-rendered only if the params area is
                    // still marked open, and the cost card is recomputed.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        if (videoViewModel.typeBottomView == 1) {
                            updateParamsButton()
                        }
                        updateLingliRule()
                    }
                }

                // Recorded after handling, so the check above always sees the state before this
                // one.
                state = newState
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Second callback, added after the first, so it receives each state change after the
        // inline one.
        bottomSheetBehavior?.addBottomSheetCallback(AIVideoModelSheetCallback(this))

        // A new page starts with no move picked, as the extend sheet's camera starts with none.
        AIVideoSelectionStore.clearSelectedIds()
        cameraData = AppContext.storageManager()
            .videoCameraStorage()
            .getData<AIVideoCameraData>("data_video_camera", object : TypeToken<AIVideoCameraData>() {}.type)
        // The camera card gets its fragment, listener and data only when camera data is stored;
        // otherwise it stays unbound.
        cameraData?.let { data ->
            requireView().findViewById<AIVideoCameraCard>(R.id.cardVideoCamera)
                .apply {
                    setFragment(this@AIVideoModelChangeFragment)
                    setClickListener(AIVideoModelCameraListener(this@AIVideoModelChangeFragment))
                    bindData(data)
                }
        }
        requireView().findViewById<ImageView>(R.id.btnVideoCamera).onClick {
            toggleCameraArea()
        }
    }

    /**
     * All three subscriptions are tied to this fragment's lifecycle. Any exception while
     * subscribing is logged, and the subscriptions not reached yet are then skipped.
     */
    override fun subscribeEvents() {
        try {
            // A parameter change recomputes the cost card at once, then refreshes the
            // `VideoParamsState` lists in a coroutine.
            AiVideoBus.bus.channel<Boolean>("receiver_ai_video_update_params").observe(this) {
                updateLingliRule()
                lifecycleScope.launch {
                    VideoParamsState.updateTimeList(modelParams)
                    VideoParamsState.updateResolutionList(modelParams)
                    VideoParamsState.updateSelectedParam(modelParams)
                }
            }
            // Page position 1 posts action 0 and any other position posts action 1. Posting to the
            // switch runs it after the switch's pending work; nothing is posted while the view is
            // gone.
            AiVideoBus.bus.channel<Int>("receiver_ai_video_page_pos").observe(this) {
                if (it == 1) {
                    view?.findViewById<Switch>(R.id.switcherInputTopFast)
                        ?.post(FragmentActionRunnable(0, this))
                } else {
                    view?.findViewById<Switch>(R.id.switcherInputTopFast)
                        ?.post(FragmentActionRunnable(1, this))
                }
            }
            AiVideoBus.bus.channel<ButtonData>("receiver_ai_video_update_camera")
                .observe(this, ButtonClickObserver)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * `show` is saved for later reloads and applied now to the scale mask and the ratio label, if
     * the view exists.
     */
    override fun onShowChanged(show: Boolean) {
        showVideoScale = show

        view?.findViewById<AIVideoParamsCard>(R.id.cardVideoParams)
            ?.setVideoScaleMask(showVideoScale)
        view?.findViewById<TextView>(R.id.tvInputParamsSize)?.visibleOrGone(show)
    }

    override fun setLocalImg(imgUri: Uri, isAdd: Boolean) {
        super.setLocalImg(imgUri, isAdd)
        // The scale option is shown only while no local frame image is held.
        onShowChanged(videoViewModel.frameLocalImg.isEmpty())
    }

    /**
     * Waits 100 ms, then writes the current time, ratio and resolution from `VideoParamsState`
     * into the three labels after their prefixes.
     */
    private suspend fun updateInputParams() {
        delay(100)
        requireView().findViewById<TextView>(R.id.tvInputParamsTime).apply {
            val time = "时长："
            text = time + "${VideoParamsState.timeSeconds}" + "s"
        }
        requireView().findViewById<TextView>(R.id.tvInputParamsSize).apply {
            val size = "比例："
            text = size + "${VideoParamsState.getSelectedParam()}"
        }
        requireView().findViewById<TextView>(R.id.tvInputParamsResolution).apply {
            val resolution = "分辨率："
            text = resolution + "${VideoParamsState.getResolutionValue()}"
        }
    }

    inner class SetCameraClickListener : Function1<View, Unit> {

        /**
         * If the keyboard is up, it is hidden first and the toggle waits 100 ms, so the area
         * change comes after the hide call.
         */
        override fun invoke(view: View) {
            lifecycleScope.launch {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    delay(100)
                }
                toggleCameraArea()
            }
        }
    }

    inner class SetModelInfoClickListener: Function1<View, Unit> {
        override fun invoke(view: View) {
            // An open bottom area is closed first and the popup opens 100 ms later, anchored on
            // the model container.
            if (videoViewModel.typeBottomView != 0) {
                hideBottomArea()
                lifecycleScope.launch {
                    delay(100)
                    showModelChange(requireView().findViewById<LinearLayout>(R.id.containerInputTopModel))
                }
            } else {
                val activity = activity
                // With the keyboard up, it is hidden and the popup opens 300 ms later in the
                // activity's scope, anchored on the container found through the activity.
                if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                    activity.lifecycleScope.launch {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        delay(300)
                        showModelChange(activity.findViewById<LinearLayout>(R.id.containerInputTopModel))
                    }
                } else {
                    showModelChange(requireView().findViewById<LinearLayout>(R.id.containerInputTopModel))
                }
            }
        }
    }

    object ButtonClickObserver : Observer<ButtonData> {
        override fun onChanged(it: ButtonData) {
            // `from` == 2 drops the button id from the pending set, and any other value drops it
            // from the selected set.
            if (it.from == 2) AIVideoSelectionStore.removePendingId(it.button_id)
            else AIVideoSelectionStore.removeSelectedId(it.button_id)
        }
    }

    object FocusFatsHandler : Function1<View, Unit> {
        override fun invoke(view: View) {
            // Click handler of the mask over the fast-mode switch; it only shows a toast that this
            // feature and model support fast mode only.
            ToastUtils2.show("当前功能和模型只支持快速模式")
        }
    }

    /**
     * Type token for caching `AIVideoParamsData`.
     */
    class AIVideoParamsCache: CacheTypeToken<AIVideoParamsData>()
}
