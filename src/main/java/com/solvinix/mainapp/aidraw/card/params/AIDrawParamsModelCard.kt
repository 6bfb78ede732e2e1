/*
 * A card that shows three rows of option buttons for drawing: model, version and translation
 * on/off. bindData fills the model row from the first parameter group entry and the version row
 * from the second. It then builds the translation row from a stored config. Each button click
 * marks the button as selected, shows the reset button and writes or removes picks in the shared
 * ParamsStore. The reset button rebuilds both rows from the same data and clears those picks.
 * Views are looked up once through findCachedView, and setDefaultVersionNiji must be called before
 * binding to affect the buttons.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.solvinix.mainapp.aidraw.card.CardDataFactory
import cn.gravity.android.handleButtonClick
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.solvinix.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewItemData
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.showIntroduceDialog
import com.solvinix.mainapp.main.R
import timber.log.Timber

class AIDrawParamsModelCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_params_model, this)
    }

    /**
     * Filled lazily by findCachedView; stays null until the first lookup.
     */
    private var view_cache: HashMap<Int, View?>? = null
    /**
     * Read only when the version and translation rows are built, so changing it after bindData has
     * no effect until the next bind or reset.
     */
    private var defaultVersionNiji: Boolean = false

    /**
     * Returns this so calls can be chained. The flag is the third argument to CardDataFactory.buildParamButtons for the version
     * and translation buttons.
     */
    fun setDefaultVersionNiji(defaultVersionNiji: Boolean): AIDrawParamsModelCard {
        this.defaultVersionNiji = defaultVersionNiji
        return this
    }

    /**
     * Any failure is logged and swallowed. A params list with exactly one entry makes params[1]
     * throw after the model row is already set, and setTranslation is then skipped.
     */
    override fun bindData(data: Any) {
        super.bindData(data)
        try {
            data.let {
                // Data of any other type leaves the model and version rows untouched, but the
                // translation row is still built.
                if (data is AIDrawParamsNewGroupData) {
                    data.params?.let { params ->
                        if (params.isNotEmpty()) {
                            setModel(params[0])
                            setVersion(params[1])
                        }
                    }
                }
            }
            // Runs whatever the data is, because it depends only on the stored config.
            setTranslation()
        } catch (e: Exception) {
            Timber.e("error: $e")
        }
    }

    /**
     * 设置绘图模型
     */
    private fun setModel(paramsData: AIDrawParamsNewParamsData) {
        // The cast throws if the view is missing or of another type, which ends in bindData's
        // catch.
        val card_TV_title_model = findCachedView(R.id.tvTitleModel) as DashedUnderlineTextView
        card_TV_title_model.text = paramsData.param_name

        ViewUtils.onClick(card_TV_title_model) {
            showIntroduceDialog(card_TV_title_model.context) {
                // Example: param_name "Model" with param_key "m" gives the title "Model（m）", using
                // full-width brackets.
                title = StringBuilder().append(paramsData.param_name).append('（')
                    .append(paramsData.param_key).append('）').toString()
                message = paramsData.param_desc
            }
        }

        (findCachedView(R.id.cardModelItem) as AIDrawOperateBntArea).apply {
            setClickListener(object : BtnClickListener {
                override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
                    // Selection is drawn by the button area itself, looked up again through the
                    // cache rather than captured from the enclosing apply.
                    handleButtonClick(data, view)
                    (findCachedView(R.id.cardModelItem) as AIDrawOperateBntArea).selectBtn(
                        data, position
                    )

                    findCachedView(R.id.btnReSet)?.let { ViewUtils.visible(it) }
                    // Stores this pick under its own key; a later pick in the model row overwrites
                    // it. The reset button clears it.
                    ParamsStore.putCachedParam(data.button_key, data.button_value)
                }

                override fun onBtnClick(data: ButtonData, view: View) {
                    handleButtonClick(data, view)
                }
            })
            // When items is null the count falls back to 2. The model row always passes false, so
            // it ignores defaultVersionNiji.
            val buttons = CardDataFactory.buildParamButtons(
                paramsData, paramsData.items?.size ?: 2, false
            )
            bindData(buttons)
        }
    }

    /**
     * 设置翻译
     */
    private fun setTranslation() {
        // With no stored config, or no draw section, the switch below defaults to off.
        val config = AppContext.get().stableStorage().getEntity<ConfigData>(
            "common_config", ConfigTypeToken().type
        )

        val openLangauge = config?.draw?.draw_open_language ?: false

        // The store is set to the config value on every bind, which overrides any earlier choice
        // the user made in this row.
        ParamsStore.setTranslationOpen(openLangauge)
        val items: MutableList<AIDrawParamsNewItemData> = mutableListOf()
        // The first button is "en" and is preselected when translation is on. The second, "cn", is
        // preselected when it is off, so exactly one starts selected.
        items.add(
            AIDrawParamsNewItemData(
                openLangauge, "en", "en", "开"
            )
        )

        items.add(AIDrawParamsNewItemData(!openLangauge, "cn", "cn", "关"))

        val translationData = AIDrawParamsNewParamsData(items = items)
        (findCachedView(R.id.cardTranslationItem) as AIDrawOperateBntArea).apply {
            setClickListener(object : BtnClickListener {
                override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
                    handleButtonClick(data, view)
                    (findCachedView(R.id.cardTranslationItem) as AIDrawOperateBntArea).selectBtn(
                        data, position
                    )

                    // Any value other than "en" turns translation off.
                    ParamsStore.setTranslationOpen(data.button_value == "en")
                }

                override fun onBtnClick(data: ButtonData, view: View) {
                    handleButtonClick(data, view)
                }
            })

            bindData(
                CardDataFactory.buildParamButtons(
                    translationData,
                    translationData.items?.size ?: 2,
                    defaultVersionNiji
                )
            )
        }
    }

    /**
     * 设置版本
     */
    private fun setVersion(paramsData: AIDrawParamsNewParamsData) {
        val tvTitleVersion = findCachedView(R.id.tvTitleVersion) as DashedUnderlineTextView
        tvTitleVersion.text = paramsData.param_name
        ViewUtils.onClick(tvTitleVersion) {
            showIntroduceDialog(tvTitleVersion.context) {
                StringBuilder().append(paramsData.param_name).append("（V / Niji）")
                    .let {
                        title = it.toString()
                    }
                message = paramsData.param_desc
            }
        }

        // A null items list counts as 2, so it never triggers the taller layout.
        val paramsItemsCSum = paramsData.items?.size ?: 2

        // With more than two items, setHeight is given 220 dp converted to pixels.
        if (paramsItemsCSum > 2) {
            val cardVersionItem: AIDrawOperateBntArea =
                findCachedView(R.id.cardVersionItem) as AIDrawOperateBntArea
            cardVersionItem.apply {
                // 220 is passed through Preconditions.dpToPx against this card before being used
                // as the height.
                ViewUtils.setHeight(this, Preconditions.dpToPx(this@AIDrawParamsModelCard, 220))
            }
        }

        (findCachedView(R.id.cardVersionItem) as AIDrawOperateBntArea).run {
            setClickListener(object : BtnClickListener {
                override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
                    handleButtonClick(data, view)
                    (findCachedView(R.id.cardVersionItem) as AIDrawOperateBntArea).selectBtn(
                        data, position
                    )

                    findCachedView(R.id.btnReSet)?.let { ViewUtils.visible(it) }
                    // Keeps at most one version key in the store. Example: with items keyed "v"
                    // and "niji", tapping the "niji" button stores niji→value and removes "v".
                    paramsData.items?.forEach {
                        if (it.param_key == data.button_key) {
                            ParamsStore.putCachedParam(data.button_key, data.button_value)
                        } else {
                            ParamsStore.removeCachedParam(it.param_key)
                        }
                    }
                }

                override fun onBtnClick(data: ButtonData, view: View) {
                    handleButtonClick(data, view)
                }
            })
            val buttons = CardDataFactory.buildParamButtons(
                paramsData, paramsData.items?.size ?: 2, defaultVersionNiji
            )
            bindData(buttons)
        }
    }

    /**
     * Only installs a click handler; the rows are rebuilt from the data captured here when the
     * button is tapped.
     */
    override fun bindResetButton(data: Any) {
        findCachedView(R.id.btnReSet)?.let {
            ViewUtils.onClick(it) {
                try {
                    data.let {
                        if (data is AIDrawParamsNewGroupData) {
                            data.params?.let { params ->
                                if (params.isNotEmpty()) {
                                    // Rebinding both rows rebuilds their buttons from the
                                    // parameter data, so the selections return to what
                                    // buildParamButtons marks by default.
                                    setModel(params[0])
                                    setVersion(params[1])
                                }
                            }
                        }
                    }

                    // The !! throws if the layout has no btnReSet, which would skip the clear
                    // below.
                    ViewUtils.gone(findCachedView(R.id.btnReSet)!!)
                    // The picks stored by this card are dropped once both rows show their defaults again; an
                    // exception skips it.
                    ParamsStore.clearCachedParams()
                } catch (e: Exception) {
                    Timber.e("error: $e")
                }
            }
        }
    }


    /**
     * Works like findViewById with memoisation per id.
     */
    fun findCachedView(id: Int): View? {
        if (this.view_cache == null) {
            this.view_cache = HashMap()
        }

        return this.view_cache!!.let {
            var v = it[id]
            // A missing view is stored as null and looked up again on every call, because a null
            // entry cannot be told apart from an absent one.
            if (v == null) {
                v = findViewById(id)
                it.put(id, v)
            }
            v
        }
    }
}
