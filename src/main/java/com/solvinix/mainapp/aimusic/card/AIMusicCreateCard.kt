/*
 * Drives a music-creation form with two tabs and turns the filled-in form into an
 * AIMusicCreateParamsData for the caller's AIMusicCreateCallback. The simple tab takes a free-text
 * description; the custom tab takes lyrics, a style and a title. Setup runs in two passes from the
 * base card. bindClickListeners wires the taps, and onBindData reads the stored common_config to
 * set hints, length limits and the default model version, then attaches length-limiting text
 * watchers. The tab state lives in customMode and mode, which only setCustomMode changes, and text
 * changes and tab switches both feed showLingliCountView, which decides whether the points rule
 * card and balance appear.
 */
package com.solvinix.mainapp.aimusic.card

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.utils.StringUtil
import com.app.base.widget.dialog.ToastUtils2
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicVersionPopup
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.MusicData
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import log.core.Logger

/**
 * The setters below return the card itself, so the view model, callback and navigator can be
 * chained before data is bound.
 */
class AIMusicCreateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Receives every outward action: close, reset, random requests, create params, submit and
     * retry. Every call goes through a safe call, so taps made before setClickListener do nothing.
     */
    private var clickListener: AIMusicCreateCallback? = null
    /**
     * Used only by the simple tab's random tip to load guide text; while it is unset, loadGuideTip
     * is not called.
     */
    private var viewModel: AIMusicViewModel? = null
    /**
     * Handed to the points rule card binding and may stay null.
     */
    private var mainNavigator: MainNavigator? = null

    private var descInputWatcher: TextWatcher? = null
    private var lyricInputWatcher: TextWatcher? = null
    private var styleInputWatcher: TextWatcher? = null
    private var nameInputWatcher: TextWatcher? = null

    /**
     * Kept so that a tap while the popup is already showing returns early instead of opening a
     * second popup.
     */
    private var versionPopup: AIMusicVersionPopup? = null
    /**
     * Model key sent as mv on submit. onBindData sets it from the version whose ver_name equals
     * the configured default. It stays empty if common_config is missing. It is internal so module
     * code outside the card can replace it.
     */
    internal var versionKey: String = ""

    init {
        // The layout is inflated with this card as parent, so every later findViewById on the card
        // reaches the form's views.
        inflate(context, R.layout.card_aimusic_create, this)
    }

    /** One of the card's views (the dialog and the version/progress helpers read them through it). */
    @Suppress("UNCHECKED_CAST")
    fun <V : View?> findCachedView(id: Int): V = findViewById<View>(id) as V

    /** 当前是否为定制模式 */
    private var customMode: Boolean = false

    /** 是否为续写模式（存在base_music_id则为续写模式） */
    private var baseMusicId: String = ""

    /** 自动歌词模式下的输入提示 */
    private var autoLyricHint: String = ""
    /**
     * Hint for handwritten lyrics, restored when leaving auto-lyric mode. Both lyric hints come
     * from common_config in onBindData and stay empty without it.
     */
    private var customLyricHint: String = ""
    /**
     * False means the lyric field holds handwritten text; setLyricMode flips it only when the
     * requested mode differs.
     */
    private var autoLyricMode: Boolean = false
    /**
     * savedLyric keeps the auto-mode text and lyricDraft keeps the handwritten text, so the one
     * lyric EditText can show either without losing the other.
     */
    private var savedLyric: String = ""
    private var lyricDraft: String = ""

    /**
     * 设置ViewModel
     */
    fun setViewModel(viewModel: AIMusicViewModel): AIMusicCreateCard {
        this.viewModel = viewModel
        return this
    }

    /**
     * 设置点击回调
     */
    fun setClickListener(clickListener: AIMusicCreateCallback): AIMusicCreateCard {
        this.clickListener = clickListener
        return this
    }

    /**
     * 设置MainNavigator用于跳转
     */
    fun setMainNavigator(mainNavigator: MainNavigator): AIMusicCreateCard {
        this.mainNavigator = mainNavigator
        return this
    }

    /**
     * Wires every tap in the form. Views looked up with a nullable type are skipped if absent,
     * while the pure-music switch and the two version containers are used as non-null and must
     * exist in the layout.
     */
    override fun bindClickListeners(data: Any) {
        //关闭
        findViewById<ImageView?>(R.id.ivAIMusicCreateClose)?.run {
            ViewUtils.onClick(this) {
                clickListener?.onClose()
            }
        }

        //随机填充点击
        findViewById<ImageView?>(R.id.ivRandomTip)?.run {
            ViewUtils.onClick(this) {
                showSimpleRandomTip()
            }
        }

        //键盘收起
        findViewById<ConstraintLayout?>(R.id.containerSimpleContent)?.run {
            // Tapping blank space in either tab's content hides the keyboard for the tapped view.
            ViewUtils.onClick(this) { SoftKeyboardUtils.hideSoftInput(it) }
        }
        findViewById<ConstraintLayout?>(R.id.containerCustomContent)?.run {
            ViewUtils.onClick(this) { SoftKeyboardUtils.hideSoftInput(it) }
        }

        //上传音乐
        findViewById<LinearLayout?>(R.id.containerUploadAudio)?.run {
            // This entry only forwards onReset to the callback; onBindData decides its visibility
            // from the upload_open config flag.
            ViewUtils.onClick(this) {
                clickListener?.onReset()
            }
        }

        //添加歌词，切换定制模式
        findViewById<LinearLayout?>(R.id.containerAddLyric)?.run {
            ViewUtils.onClick(this) {
                // Adding lyrics opens the custom tab, then showLingliCountView refreshes the rule
                // card for that tab's fields, since setCustomMode does not.
                setCustomMode(true)
                showLingliCountView()
            }
        }

        //简单模式Tab标题
        findViewById<TextView?>(R.id.tvSimpleTitle)?.run {
            ViewUtils.onClick(this) {
                setCustomMode(false)
                showLingliCountView()
            }
        }

        //定制模式Tab标题
        findViewById<TextView?>(R.id.tvCustomTitle)?.run {
            ViewUtils.onClick(this) {
                setCustomMode(true)
                showLingliCountView()
            }
        }

        //提交创建
        findViewById<ConstraintLayout?>(R.id.containerMusicCreate)?.run {
            // All validation happens in submitCreateMusic; the tap is only forwarded.
            ViewUtils.onClick(this) {
                submitCreateMusic()
            }
        }

        //自定义模式-手写歌词
        findViewById<TextView?>(R.id.tvCustomWriteLyric)?.let {
            ViewUtils.onClick(it) {
                // Both lyric-mode buttons go through setLyricMode, which ignores a tap on the mode
                // already active.
                setLyricMode(false)
            }
        }
        findViewById<TextView?>(R.id.tvCustomAutoLyric)?.let {
            ViewUtils.onClick(it) {
                setLyricMode(true)
            }
        }

        //纯音乐开关
        findViewById<Switch>(R.id.switcherPureMusicCustom).setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            // Turning pure music on hides the lyric field, the lyric generator, the
            // handwritten/auto switch and the title generator; turning it off shows them again.
            // Text already typed stays in the hidden lyric field and is still read on submit.
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.let {
                    ViewUtils.visibleOrGone(it, !isChecked)
                }
                findViewById<TextView?>(R.id.tvCustomLyricAICreate)?.let {
                    ViewUtils.visibleOrGone(it, !isChecked)
                }
                findViewById<LinearLayout?>(R.id.containerCustomTopRightSwitch)?.let {
                    ViewUtils.visibleOrGone(it, !isChecked)
                }
                findViewById<TextView?>(R.id.tvCustomMusicNameAICreate)?.let {
                    ViewUtils.visibleOrGone(it, !isChecked)
                }
            }
        })

        // 随机歌词
        findViewById<TextView?>(R.id.tvCustomMusicLyricRandom)?.let { randomView ->
            ViewUtils.onClick(randomView) { view ->
                if (AppContext.loginManager().checkLogin(true)) {
                    // The three request buttons differ in the first argument they pass: 0 here, 1
                    // for generated lyrics and 2 for a title. Each runs only after the login check
                    // passes.
                    val randomParams = AIMusicRandomParamsData(0)
                    clickListener?.onRandomParams(randomParams)
                    ViewUtils.gone(view)
                    SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etCustomMusicLyricInput))
                }
            }
        }

        // 生成歌词
        findViewById<TextView?>(R.id.tvCustomLyricAICreate)?.let { createView ->
            ViewUtils.onClick(createView) {
                // Needs login like the random-lyric button, but unlike that button this one stays
                // visible after the request.
                if (AppContext.loginManager().checkLogin(true)) {
                    val randomParams = AIMusicRandomParamsData(1)
                    clickListener?.onRandomParams(randomParams)
                    SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etCustomMusicLyricInput))
                }
            }
        }

        // 风格库
        findViewById<TextView?>(R.id.tvCustomStyleRoom)?.run {
            ViewUtils.onClick(this) {
                // The style library tap is routed to onRetry on the callback.
                clickListener?.onRetry()
            }
        }

        // 定制模式-随机歌名
        findViewById<TextView?>(R.id.tvCustomMusicNameAICreate)?.let { nameView ->
            ViewUtils.onClick(nameView) {
                val lyricText = findViewById<EditText>(R.id.etCustomMusicLyricInput).text
                // A title request needs lyric text unless pure music is on. The check uses
                // isNullOrEmpty, so whitespace-only lyrics pass, and the current lyric text
                // travels with the request.
                if (lyricText.isNullOrEmpty() && !findViewById<Switch>(R.id.switcherPureMusicCustom).isChecked) {
                    ToastUtils2.show("请先填写歌词")
                } else {
                    if (AppContext.loginManager().checkLogin(true)) {
                        val randomParams = AIMusicRandomParamsData(
                            2,
                            findViewById<EditText>(R.id.etCustomMusicLyricInput).text.toString()
                        )
                        clickListener?.onRandomParams(randomParams)
                        SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etCustomMusicNameInput))
                    }
                }
            }
        }

        //展开版本选择
        findViewById<LinearLayout>(R.id.containerMusicCustomVersion).let {
            ViewUtils.onClick(it) {
                // Each version container anchors the popup under itself, and both open the same
                // version list.
                showVersionPopup(findViewById<LinearLayout>(R.id.containerMusicCustomVersion))
            }
        }
        findViewById<LinearLayout>(R.id.containerMusicSimpleVersion).let {
            ViewUtils.onClick(it) {
                showVersionPopup(findViewById<LinearLayout>(R.id.containerMusicSimpleVersion))
            }
        }
    }

    /**
     * Configuration pass. common_config is read from stable storage several times and every use
     * has a fallback. A missing config leaves the upload entry, hints, tip and version labels as
     * the layout has them, leaves versionKey empty, and falls back to the built-in length limits.
     */
    override fun onBindData(data: Any) {
        super.onBindData(data)

        //Config配置初始化
        (AppContext.dataManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.run {
            findViewById<LinearLayout?>(R.id.containerUploadAudio)?.let {
                ViewUtils.visibleOrGone(it, this.music.upload_open)
            }
        }

        //配置灵感区按钮
        bindSimpleStyleButtons()
        bindCustomStyleButtons()

        //配置文案配置
        (AppContext.dataManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.let {
            findViewById<TextView>(R.id.tvMusicTip).run {
                // An empty use_tip falls back to the built-in warning text.
                text = it.music.use_tip.ifEmpty { "*输入内容中不可出现任何国内外艺术家和歌手名字， 例：周杰伦，Taylor Swift 等" }
            }

            //简单模式描述
            findViewById<EditText>(R.id.etSimpleInput).run {
                setHint(it.music.simple_desc_input_hint)
            }

            //自定义模式歌词
            findViewById<EditText>(R.id.etCustomMusicLyricInput).run {
                setHint(it.music.custom_lyric_input_hint)
            }
            customLyricHint = it.music.custom_lyric_input_hint
            autoLyricHint = it.music.custom_lyric_auto_input_hint

            //自定义模式风格
            findViewById<EditText>(R.id.etCustomMusicStyleInput).run {
                setHint(it.music.custom_style_input_hint)
            }

            //自定义模式歌名
            findViewById<EditText>(R.id.etCustomMusicNameInput).run {
                setHint(it.music.custom_name_input_hint)
            }

            findViewById<TextView>(R.id.tvMusicSimpleVersion).run {
                text = it.music.music_version_default
            }
            findViewById<TextView>(R.id.tvMusicCustomVersion).run {
                text = it.music.music_version_default
            }

            // 根据默认版本名称查询配置列表,设置对应的version_key
            val defaultVersion = it.music.music_version_config_list.find { config ->
                config.ver_name == it.music.music_version_default
            }
            versionKey = defaultVersion?.ver_key ?: "chirp-v4"
        }

        val descConfig = AppContext.dataManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val descInputNum = descConfig?.music?.simple_desc_input_num ?: 200
        val descMaxLength = if (descInputNum > 0){
            descInputNum
        }else{
            200
        }
        descInputWatcher = object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AndroidUiUtils.ifNotNull(s) { editable: Editable ->
                    try {
                        // Pasting 205 characters with a limit of 200 cuts the text to 200, puts
                        // the caret at the end and shows a toast. The setText fires this watcher
                        // again, but the second pass sees 200, which is not above the limit, so it
                        // stops.
                        if (editable.length > descMaxLength) {
                            findViewById<EditText?>(R.id.etSimpleInput)?.setText(editable.subSequence(0, descMaxLength))
                            findViewById<EditText?>(R.id.etSimpleInput)?.setSelection(descMaxLength)
                            ToastUtils2.show("最多可输入${descMaxLength}个字")
                        }
                        //刷新灵值规则展示
                        showLingliCountView(true)
                    } catch (e: Exception) {
                        Logger.e("error: $e")
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        findViewById<EditText?>(R.id.etSimpleInput)?.addTextChangedListener(descInputWatcher)

        val lyricConfig = AppContext.dataManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val lyricInputNum = lyricConfig?.music?.custom_lyric_input_num ?: 1000
        val lyricMaxLength = if (lyricInputNum > 0){
            lyricInputNum
        }else{
            1000
        }
        // The counter is filled from the existing text before the watcher exists, so an empty
        // field starts as 0/1000 under the default limit.
        findViewById<TextView>(R.id.tvCustomMusicLyricInputNum).text = "${findViewById<EditText>(R.id.etCustomMusicLyricInput).text.length}/$lyricMaxLength"
        lyricInputWatcher = object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AndroidUiUtils.ifNotNull(s) { editable: Editable ->
                    try {
                        // Same truncation as the description, plus a counter: 12 characters show
                        // 12/1000, and typing past the limit shows 1000/1000.
                        if (editable.length > lyricMaxLength) {
                            findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.setText(editable.subSequence(0, lyricMaxLength))
                            findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.setSelection(lyricMaxLength)
                            findViewById<TextView>(R.id.tvCustomMusicLyricInputNum).text = "$lyricMaxLength/$lyricMaxLength"
                            ToastUtils2.show("最多可输入${lyricMaxLength}个字")
                        } else {
                            findViewById<TextView>(R.id.tvCustomMusicLyricInputNum).text = "${editable.length}/$lyricMaxLength"
                        }
                        //更新随机歌名按钮状态
                        updateNameButtonColor(editable.trim().length > 0)
                        //刷新灵值规则展示
                        showLingliCountView(true)
                    } catch (e: Exception) {
                        Logger.e("error: $e")
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.addTextChangedListener(lyricInputWatcher)

        val styleConfig = AppContext.dataManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val styleInputNum = styleConfig?.music?.custom_style_input_num ?: 120
        val styleMaxLength = if (styleInputNum > 0){
            styleInputNum
        }else{
            120
        }
        findViewById<TextView>(R.id.tvCustomMusicStyleInputNum).text = "${findViewById<EditText>(R.id.etCustomMusicStyleInput).text.length}/$styleMaxLength"
        styleInputWatcher = object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AndroidUiUtils.ifNotNull(s) { editable: Editable ->
                    try {
                        // Style text, including labels appended by inspiration buttons, is cut the
                        // same way. With the default limit, 130 characters become 120 and the
                        // counter reads 120/120.
                        if (editable.length > styleMaxLength) {
                            findViewById<EditText?>(R.id.etCustomMusicStyleInput)?.setText(editable.subSequence(0, styleMaxLength))
                            findViewById<EditText?>(R.id.etCustomMusicStyleInput)?.setSelection(styleMaxLength)
                            findViewById<TextView>(R.id.tvCustomMusicStyleInputNum).text = "$styleMaxLength/$styleMaxLength"
                            ToastUtils2.show("最多可输入${styleMaxLength}个字")
                        } else {
                            findViewById<TextView>(R.id.tvCustomMusicStyleInputNum).text = "${editable.length}/$styleMaxLength"
                        }
                        //刷新灵值规则展示
                        showLingliCountView(true)
                    } catch (e: Exception) {
                        Logger.e("error: $e")
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        findViewById<EditText?>(R.id.etCustomMusicStyleInput)?.addTextChangedListener(styleInputWatcher)

        val nameConfig = AppContext.dataManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        val nameInputNum = nameConfig?.music?.custom_name_input_num ?: 50
        val nameMaxLength = if (nameInputNum > 0){
            nameInputNum
        }else{
            50
        }
        findViewById<TextView>(R.id.tvCustomMusicNameInputNum).text = "${findViewById<EditText>(R.id.etCustomMusicNameInput).text.length}/$nameMaxLength"
        nameInputWatcher = object : TextWatcher{
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AndroidUiUtils.ifNotNull(s) { editable: Editable ->
                    try {
                        // Titles follow the same rule with a default of 50 characters. The title
                        // generator's colour does not depend on the title, only on the lyrics.
                        if (editable.length > nameMaxLength) {
                            findViewById<EditText?>(R.id.etCustomMusicNameInput)?.setText(editable.subSequence(0, nameMaxLength))
                            findViewById<EditText?>(R.id.etCustomMusicNameInput)?.setSelection(nameMaxLength)
                            findViewById<TextView>(R.id.tvCustomMusicNameInputNum).text = "$nameMaxLength/$nameMaxLength"
                            ToastUtils2.show("最多可输入${nameMaxLength}个字")
                        } else {
                            findViewById<TextView>(R.id.tvCustomMusicNameInputNum).text = "${editable.length}/$nameMaxLength"
                        }
                        //刷新灵值规则展示
                        showLingliCountView(true)
                    } catch (e: Exception) {
                        Logger.e("error: $e")
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        findViewById<EditText?>(R.id.etCustomMusicNameInput)?.addTextChangedListener(nameInputWatcher)

        //快速出歌标签页设置
        val showFast = LingliRuleUtils.needsUpgrade()
        findViewById<LinearLayout>(R.id.containerMusicFast).run {
            ViewUtils.visibleOrGone(this, showFast)
        }
        if (showFast) {
            findViewById<Switch>(R.id.switcherMusicFast).setOnCheckedChangeListener(FastMusicCheckListener(this))
            // Sets the gift counter at once to match the switch's current state.
            updateGiftCountVisibility()
        }

    }

    /**
     * Fills the simple tab's inspiration row. The refresh button calls this method again, which
     * makes a fresh random pick and registers a new listener.
     */
    private fun bindSimpleStyleButtons() {
        val buttonsList = buildStyleButtonList()
        val cardMusicSimpleStyleSingle = findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicSimpleStyleSingle)
        cardMusicSimpleStyleSingle.setListener(object : AIMusicCreateStyleSingleCallback {
            override fun onRefresh() {}

            override fun onButtonClick(data: ButtonData) {
                // Any label containing the refresh text is treated as refresh, including a style
                // name that happens to contain it.
                if (data.button_name.contains("刷新")) {
                    bindSimpleStyleButtons()
                } else {
                    val currentText = findViewById<EditText>(R.id.etSimpleInput).text.toString()
                    // Labels are appended with a full-width comma, so "X" then "Y" gives "X，Y".
                    // Submit later splits on that same comma when swapping display names for
                    // prompts.
                    val nextText = if (currentText.isEmpty()) {
                        data.button_name
                    } else {
                        "$currentText，${data.button_name}"
                    }
                    findViewById<EditText>(R.id.etSimpleInput).setText(nextText)
                    // The caret is moved to the end after the watcher has had its chance to
                    // truncate, so the length read here is the final one.
                    findViewById<EditText>(R.id.etSimpleInput).setSelection(findViewById<EditText>(R.id.etSimpleInput).text.length)
                }
            }
        })
        cardMusicSimpleStyleSingle.showView(buttonsList)
    }

    /**
     * Same as the simple row, but labels are appended to the custom style field, which the style
     * watcher limits.
     */
    private fun bindCustomStyleButtons() {
        val buttonsList = buildStyleButtonList()
        val cardMusicCustomStyleSingle = findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicCustomStyleSingle)
        cardMusicCustomStyleSingle.setListener(object : AIMusicCreateStyleSingleCallback {
            override fun onRefresh() {}

            override fun onButtonClick(data: ButtonData) {
                if (data.button_name.contains("刷新")) {
                    bindCustomStyleButtons()
                } else {
                    val currentText = findViewById<EditText>(R.id.etCustomMusicStyleInput).text.toString()
                    val nextText = if (currentText.isEmpty()) {
                        data.button_name
                    } else {
                        "$currentText，${data.button_name}"
                    }
                    findViewById<EditText>(R.id.etCustomMusicStyleInput).setText(nextText)
                    findViewById<EditText>(R.id.etCustomMusicStyleInput).setSelection(findViewById<EditText>(R.id.etCustomMusicStyleInput).text.length)
                }
            }
        })
        cardMusicCustomStyleSingle.showView(buttonsList)
    }

    /**
     * 构建灵感区按钮列表，首个为刷新按钮，其余随机取自风格配置
     */
    private fun buildStyleButtonList(): ButtonsListData {
        // Always starts with the refresh button, then adds the cn label of each style from the
        // random picks. Any exception, such as an index out of range, is logged, and the list
        // built so far is returned — at least the refresh button.
        val buttonsList = ButtonsListData()
        try {
            buttonsList.list.add(ButtonData(button_name = "刷新"))
            val musicCfg = AppContext.dataManager().stableStorage().get("music_cfg", AIMusicCfgData::class.java) as AIMusicCfgData?
            if (musicCfg != null && musicCfg.style_list.items.isNotEmpty()) {
                run {
                    // One category is picked, then styles from two separate sub-category picks of
                    // that category are appended. Null sub-categories and null style lists are
                    // skipped through the safe calls.
                    val categoryIndex = StringUtil.getNum(1, musicCfg.style_list.items.size - 1)
                    val category = musicCfg.style_list.items[categoryIndex]
                    val subCategories = category.sub_categorys
                    if (subCategories != null) {
                        subCategories[StringUtil.getNum(0, subCategories.size - 1)]?.styles?.forEach { style ->
                            buttonsList.list.add(ButtonData(button_name = style.cn))
                        }
                    }
                    val nextSubCategories = category.sub_categorys
                    if (nextSubCategories != null) {
                        nextSubCategories[StringUtil.getNum(1, nextSubCategories.size - 1)]?.styles?.forEach { style ->
                            buttonsList.list.add(ButtonData(button_name = style.cn))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
        return buttonsList
    }

    //region 提交创建音乐
    private fun submitCreateMusic() {
        // Login is checked first. Every failed check after it shows a toast and returns before
        // anything reaches the callback.
        val isLoggedIn = AppContext.loginManager().checkLogin(true)
        if(!isLoggedIn){
            return
        }
        // Only the simple tab requires a description, and whitespace-only text passes because the
        // check uses isNullOrEmpty.
        if (mode == "simple") {
            val simpleText = findViewById<EditText>(R.id.etSimpleInput).text
            if (simpleText.isNullOrEmpty()) {
                ToastUtils2.show("请填写描述")
                return
            }
        }
        if (mode == "custom") {
            val lyricText = findViewById<EditText>(R.id.etCustomMusicLyricInput).text
            // Lyrics may be empty when pure music is on or when the extend card is visible; the
            // toast appears only when both are off.
            if (lyricText.isNullOrEmpty() && !findViewById<Switch>(R.id.switcherPureMusicCustom).isChecked
                && ViewUtils.isGone(findViewById<AIMusicExtendCard>(R.id.cardMusicExtend))
            ) {
                ToastUtils2.show("请填写歌词")
                return
            }

            val nameText = findViewById<EditText>(R.id.etCustomMusicNameInput).text
            // The title is required in the custom tab even for pure music or an extension.
            if (nameText.isNullOrEmpty()) {
                ToastUtils2.show("请填写歌名")
                return
            }

            // A visible extend card must report a valid time, because its value is sent as
            // continue_at below.
            if (ViewUtils.isVisible(findViewById<AIMusicExtendCard>(R.id.cardMusicExtend)) && !findViewById<AIMusicExtendCard>(R.id.cardMusicExtend).isTimeValid()
            ) {
                ToastUtils2.show("请正确填写加长时间")
                return
            }
        }

        // Inside apply, mode resolves to the params object's field, which is assigned from the
        // card first. The later checks therefore read the copied tab value.
        val params = AIMusicCreateParamsData().apply {
            //设置音乐模型
            mv = versionKey

            // 设置快速出歌模型参数
            fast_model = findViewById<Switch>(R.id.switcherMusicFast).isChecked

            mode = this@AIMusicCreateCard.mode
            // In the custom tab, desc carries the title text rather than a description.
            desc = if (mode == "simple") {
                findViewById<EditText>(R.id.etSimpleInput).text.toString()
            } else {
                findViewById<EditText>(R.id.etCustomMusicNameInput).text.toString()
            }
            make_instrumental = if (mode == "simple") {
                findViewById<Switch>(R.id.switcherPureMusic).isChecked
            } else {
                findViewById<Switch>(R.id.switcherPureMusicCustom).isChecked
            }
            //自定义模式参数设置
            if (mode == "custom") {
                // Lyrics are sent as typed, even when pure music has hidden the field.
                lyric = findViewById<EditText>(R.id.etCustomMusicLyricInput).text.toString()
                // 提交时用真实 prompt 替换显示名
                var styleText = findViewById<EditText>(R.id.etCustomMusicStyleInput).text.toString()
                // Each comma-separated style item that matches a stored display name is replaced
                // by every prompt key mapped to it; other items are kept. For example, with {p1:
                // "Rock"}, "Rock，Jazz" becomes "p1，Jazz". With no stored prompts the text is sent
                // unchanged.
                val prompts = PromptCacheStore.getPersistentPrompts()
                if (PromptCacheStore.getPersistentPrompts().isNotEmpty()) {
                    val items = styleText.split("，")
                    styleText = ""
                    items.forEach { item ->
                        if (prompts.containsValue(item)) {
                            // 如果是显示名，替换为真实 prompt
                            prompts.entries.forEach { entry ->
                                if (entry.value == item) {
                                    styleText = if (styleText.isEmpty()) entry.key else "$styleText，${entry.key}"
                                }
                            }
                        } else {
                            // 如果不是显示名，直接使用
                            styleText = if (styleText.isEmpty()) item else "$styleText，$item"
                        }
                    }
                }
                style = styleText
                // style_original keeps the text exactly as the user sees it, next to the converted
                // style.
                style_original = findViewById<EditText>(R.id.etCustomMusicStyleInput).text.toString()
            }
            // Extension fields are filled only while the extend card is visible, from baseMusicId
            // and the card's time in seconds.
            if (ViewUtils.isVisible(findViewById<AIMusicExtendCard>(R.id.cardMusicExtend))) {
                base_music_id = baseMusicId
                continue_at = findViewById<AIMusicExtendCard>(R.id.cardMusicExtend).getTimeSeconds()
            }
        }

        clickListener?.onCreateParams(params)
    }
    //endregion

    //region 设置模式（简单/自定）
    private var mode = "simple"

    /**
     * 根据定制模式或简单模式更新页面UI
     */
    private fun setCustomMode(isCustom: Boolean) {
        // Sets tab styling and then shows or hides each tab's content, the simple pure-music row,
        // the simple inspiration row and the matching version selector. It does not refresh the
        // rule card, so every caller runs showLingliCountView afterwards.
        customMode = isCustom
        if (customMode) {
            findViewById<TextView>(R.id.tvSimpleTitle).run {
                ViewUtils.setBottomDrawable(this, R.drawable.icon_line_bottom_transparent)
                setTextColor(AndroidUiUtils.getColorCompat(this@AIMusicCreateCard, R.color.font_f44_868686))
            }
            findViewById<TextView>(R.id.tvCustomTitle).run {
                ViewUtils.setBottomDrawable(this, R.drawable.icon_line_bottom_black)
                setTextColor(AndroidUiUtils.getColorCompat(this@AIMusicCreateCard, R.color.black))
            }
        } else {
            findViewById<TextView>(R.id.tvSimpleTitle).run {
                ViewUtils.setBottomDrawable(this, R.drawable.icon_line_bottom_black)
                setTextColor(AndroidUiUtils.getColorCompat(this@AIMusicCreateCard, R.color.black))
            }
            findViewById<TextView>(R.id.tvCustomTitle).run {
                ViewUtils.setBottomDrawable(this, R.drawable.icon_line_bottom_transparent)
                setTextColor(AndroidUiUtils.getColorCompat(this@AIMusicCreateCard, R.color.font_f44_868686))
            }
        }

        if (customMode) {
            this.mode = "custom"
            findViewById<ConstraintLayout>(R.id.containerSimpleContent).let {
                ViewUtils.gone(it)
            }
            findViewById<LinearLayout>(R.id.containerPureMusicSimple).let {
                ViewUtils.gone(it)
            }
            findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicSimpleStyleSingle).let {
                ViewUtils.gone(it)
            }
            findViewById<LinearLayout>(R.id.containerMusicSimpleVersion).let {
                ViewUtils.gone(it)
            }
            findViewById<LinearLayout>(R.id.containerMusicCustomVersion).let {
                ViewUtils.visible(it)
            }
            findViewById<ConstraintLayout>(R.id.containerCustomContent).let {
                ViewUtils.visible(it)
            }
        } else {
            this.mode = "simple"
            findViewById<ConstraintLayout>(R.id.containerSimpleContent).let {
                ViewUtils.visible(it)
            }
            findViewById<LinearLayout>(R.id.containerPureMusicSimple).let {
                ViewUtils.visible(it)
            }
            findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicSimpleStyleSingle).let {
                ViewUtils.visible(it)
            }
            findViewById<LinearLayout>(R.id.containerMusicSimpleVersion).let {
                ViewUtils.visible(it)
            }
            findViewById<LinearLayout>(R.id.containerMusicCustomVersion).let {
                ViewUtils.gone(it)
            }
            findViewById<ConstraintLayout>(R.id.containerCustomContent).let {
                ViewUtils.gone(it)
            }
        }
    }

    /**
     * 构建灵值规则标签列表
     * 为当前音乐版本名称添加 create_ 或 extend_ 前缀
     */
    private fun buildMusicVersionTags(): MutableList<String> {
        //设置音乐模型标签
        val mvText: TextView = if (customMode) {
            findViewById(R.id.tvMusicCustomVersion)
        } else {
            findViewById(R.id.tvMusicSimpleVersion)
        }
        // The tag is built from the version label shown in the active tab, not from versionKey.
        // Label X with an empty baseMusicId gives create_X; with a non-empty one it gives
        // extend_X.
        val mvName = mvText.text.toString()
        val mvCreateTag =
            if (baseMusicId.isNotEmpty()) "extend_$mvName" else "create_$mvName"
        return mutableListOf(mvCreateTag)
    }

    /**
     * 显示版本选择弹窗
     */
    private fun showVersionPopup(anchorView: View) {
        // 避免重复创建，如果已经显示则不再创建
        if (versionPopup?.isShowing == true) {
            return
        }

        // 旋转箭头图标 - 箭头向上
        findViewById<ImageView>(R.id.ivMusicSimpleVersionArrow).rotation = 180f

        // 从本地存储获取音乐版本配置列表
        val musicData: MusicData? =
            (AppContext.dataManager().stableStorage().get(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            ) as ConfigData?)?.music
        // A missing config gives an empty list, and the popup is still created with it.
        val musicVersionConfigList = musicData?.music_version_config_list ?: emptyList()

        // A new popup is built on each opening that passes the guard, replacing the previous
        // reference.
        versionPopup = AIMusicVersionPopup(
            context,
            musicVersionConfigList
        )

        // Selection handling is delegated to MusicVersionSelectListener, which receives this card.
        versionPopup?.setOnVersionClickListener(MusicVersionSelectListener(this))

        // The dismiss listener is attached right after showing, and it also receives this card.
        versionPopup?.showBelowAnchor(anchorView)

        // 设置弹窗关闭时箭头向下
        versionPopup?.setOnDismissListener(VersionPopupDismissListener(this))
    }
    //endregion

    //region 随机提示
    /**
     * 简单模式页面，随机按钮回调
     */
    private fun showSimpleRandomTip() {
        // Shows the loading overlay and asks the view model for a guide tip. The response's second
        // list entry (index 1) is written into the description field, where the description
        // watcher applies its length limit. ProgressBarHideRunnable is posted 200 ms after the
        // response arrives.
        try {
            val progressBar = findViewById<FrameLayout?>(R.id.progressBarGuideTip)
            progressBar?.let {
                ViewUtils.visible(it)
            }

            viewModel?.loadGuideTip { response ->
                val progressBarView = findViewById<FrameLayout?>(R.id.progressBarGuideTip)
                progressBarView?.postDelayed(ProgressBarHideRunnable(this), 200L)
                val content = response.list[1].content
                findViewById<EditText>(R.id.etSimpleInput).setText(content)
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }
    //endregion

    /** 刷新灵值规则展示 */
    fun showLingliCountView(isJudgeNoShow: Boolean = false){
        // The rule card needs the fast switch on and non-blank text in the active tab: the
        // description in simple mode, or any of style, lyric or title in custom mode. For example,
        // with fast on, the custom tab open and only a title typed, the card is bound; with fast
        // off it is hidden.
        val isSwitched = findViewById<Switch>(R.id.switcherMusicFast).isChecked
        val isShowCardGroup = isSwitched && (
                (!customMode && (
                    findViewById<EditText>(R.id.etSimpleInput).text.trim().length > 0))
                        || (customMode && (
                    (findViewById<EditText>(R.id.etCustomMusicStyleInput).text.trim().length > 0
                            || findViewById<EditText>(R.id.etCustomMusicLyricInput).text.trim().length > 0
                            || findViewById<EditText>(R.id.etCustomMusicNameInput).text.trim().length > 0))))
        if (isShowCardGroup) {
            // When isJudgeNoShow is true, the card is bound only if it is not yet visible, so
            // typing does not rebuild it. Tab switches pass false and always rebind with the new
            // tab's version tag.
            if (isJudgeNoShow) {
                if(!ViewUtils.isVisible(findViewById<LingliRuleCard>(R.id.cardMusicLingliRuleCount))){
                    LingliRuleUtils.bindMusicRuleCard(
                        findViewById<LingliRuleCard>(R.id.cardMusicLingliRuleCount),
                        "音乐模型",
                        buildMusicVersionTags(),
                        mainNavigator
                    )
                }
            } else {
                LingliRuleUtils.bindMusicRuleCard(
                    findViewById<LingliRuleCard>(R.id.cardMusicLingliRuleCount),
                    "音乐模型",
                    buildMusicVersionTags(),
                    mainNavigator
                )
            }
        } else {
            findViewById<LingliRuleCard>(R.id.cardMusicLingliRuleCount).let {
                ViewUtils.gone(it)
            }
        }

        //灵值余额展示
        findViewById<TextView>(R.id.tvMusicLingli).let {
            // The balance appears only when the rule card condition and needsUpgrade both hold,
            // and its text is refreshed from the user's integral balance on every call.
            ViewUtils.visibleOrGone(it, isShowCardGroup && LingliRuleUtils.needsUpgrade())
            it.text = AppContext.userManager().user().integral.balance.toString()
        }
        findViewById<LinearLayout>(R.id.containerMusicFast).let {
            ViewUtils.visibleOrGone(it, LingliRuleUtils.needsUpgrade())
        }
        //灵值按钮点击
        findViewById<TextView>(R.id.tvMusicLingli).run {
            // The click handler is registered again on every call; the latest one replaces the
            // earlier ones.
            ViewUtils.onClick(this){
                clickListener?.onSubmit()
            }
        }
    }

    /**
     * 切换自定义模式输入歌词展示（手写歌词/AI创作歌词）
     */
    private fun setLyricMode(auto: Boolean) {
        // Swaps the lyric field between two buffers. Going to auto saves the handwritten text in
        // lyricDraft and shows savedLyric; going back saves the auto text in savedLyric and
        // restores lyricDraft. For example, handwritten "abc" → auto shows an empty field → type
        // "xyz" → back shows "abc" and keeps "xyz".
        if (autoLyricMode != auto) {
            autoLyricMode = auto
            if (autoLyricMode) {
                lyricDraft = findViewById<EditText>(R.id.etCustomMusicLyricInput).text.toString()
                // Each setText fires the lyric watcher, so the counter, the title button colour
                // and the rule card follow the swapped text.
                findViewById<EditText>(R.id.etCustomMusicLyricInput).setText(savedLyric)
                findViewById<EditText>(R.id.etCustomMusicLyricInput).setHint(autoLyricHint)
                findViewById<TextView>(R.id.tvCustomWriteLyric).setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
                findViewById<TextView>(R.id.tvCustomAutoLyric).setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
            } else {
                savedLyric = findViewById<EditText>(R.id.etCustomMusicLyricInput).text.toString()
                findViewById<EditText>(R.id.etCustomMusicLyricInput).setText(lyricDraft)
                findViewById<EditText>(R.id.etCustomMusicLyricInput).setHint(customLyricHint)
                findViewById<TextView>(R.id.tvCustomWriteLyric).setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
                findViewById<TextView>(R.id.tvCustomAutoLyric).setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            }
            findViewById<TextView>(R.id.tvCustomLyricAICreate).let {
                // In auto mode the lyric generator is made invisible rather than gone, so it keeps
                // its space in the layout.
                ViewUtils.visibleOrInvisible(it, !auto)
            }
        }
    }

    /**
     * Detaches the lyric and style watchers; any exception from the lookup or removal is logged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.removeTextChangedListener(lyricInputWatcher)
            findViewById<EditText?>(R.id.etCustomMusicStyleInput)?.removeTextChangedListener(styleInputWatcher)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * 设置定制模式-随机歌名按钮状态
     */
    private fun updateNameButtonColor(hasContent: Boolean) {
        // Only the text colour changes; both states use the same background.
        if (hasContent) {
            findViewById<TextView?>(R.id.tvCustomMusicNameAICreate)?.apply {
                setTextColor(AndroidUiUtils.getColorCompat(this, R.color.font_f17))
                setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            }
        } else {
            findViewById<TextView?>(R.id.tvCustomMusicNameAICreate)?.apply {
                setTextColor(AndroidUiUtils.getColorCompat(this, R.color.line_l8))
                setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
            }
        }
    }

    internal fun updateGiftCountVisibility(){
        // Nothing changes for subscribed users; for others, the gift counter is visible only while
        // fast generation is off.
        if(!LingliRuleUtils.isSubscribed()){
            ViewUtils.visibleOrGone(findViewById<TextView>(R.id.tvMusicGiftCount), !findViewById<Switch>(R.id.switcherMusicFast).isChecked)
        }
    }
}
