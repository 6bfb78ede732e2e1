/*
 * Binds a video-generation parameter model to one inflated layout, showing or hiding a sub-card
 * for each known base parameter and the option row for the selected model. showView drives
 * everything: it checks the base parameter list for size, duration and resolution keys, applies
 * the scale mask, then branches on modelKey. The Luma and MJ branches read the saved parameter set
 * from videoParamsStorage and restore Luma checkbox state from VideoParamsState. Every view lookup
 * goes through findCachedView, so repeated lookups of one id hit findViewById once.
 */
package com.solvinix.mainapp.aivideo.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox


import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtils2
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsData
import com.solvinix.mainapp.main.R
import cn.gravity.android.ifNotNullWithData

class AIVideoParamsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {

    /**
     * Inflates the layout with this card as the parent, so the ids used below resolve as its
     * children.
     */
    init {
        inflate(context, R.layout.card_ai_video_params, this)
    }

    /**
     * Set only in the "mj_video" branch, from the stored parameters rather than from the data
     * passed to showView.
     */
    private var mjParams: AIVideoParamsModelParamsData? = null
    /**
     * Set only in the "luma" branch, from the same stored entity, picking the entry whose
     * model_key is "luma".
     */
    private var lumaParams: AIVideoParamsModelParamsData? = null
    /**
     * Created lazily on the first findCachedView call and kept for the card's lifetime.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Non-matching data reaches only the base implementation; no child view is touched.
     */
    override fun showView(data: Any) {
        super.showView(data)
        if (data is AIVideoParamsModelParamsData) {

            // Each param card is shown and bound when its param exists, hidden otherwise
            when (val videoSizeResult = data.base.find { it.param_key == "video_scale" }.ifNotNullWithData {
                findCachedView(R.id.cardVideoParamsVideoSize).visible()
                (findCachedView(R.id.cardVideoParamsVideoSize) as AIVideoParamsVideoSizeCard).bindData(this)
            }) {
                is EmptyResult -> findCachedView(R.id.cardVideoParamsVideoSize).gone()
                is WithData<*> -> videoSizeResult.data
                else -> throw NoWhenBranchMatchedException()
            }

            // Runs after the size card is bound, so the mask state applies whether that card ended
            // up visible or gone.
            setVideoScaleMask(data.showVideoScale)

            when (val timeResult = data.base.find { it.param_key == "duration" }.ifNotNullWithData {
                findCachedView(R.id.cardVideoParamsTime).visible()
                (findCachedView(R.id.cardVideoParamsTime) as AIVideoParamsTimeCard).bindData(this)
            }) {
                is EmptyResult -> findCachedView(R.id.cardVideoParamsTime).gone()
                is WithData<*> -> timeResult.data
                else -> throw NoWhenBranchMatchedException()
            }

            when (val resolutionResult = data.base.find { it.param_key == "resolution" }.ifNotNullWithData {
                findCachedView(R.id.cardVideoParamsResolution).visible()
                (findCachedView(R.id.cardVideoParamsResolution) as AIVideoParamsResolutionCard).bindData(this)
            }) {
                is EmptyResult -> findCachedView(R.id.cardVideoParamsResolution).gone()
                is WithData<*> -> resolutionResult.data
                else -> throw NoWhenBranchMatchedException()
            }

            // For "zhipu" and "veo" nothing is changed here, so the option containers keep
            // whatever visibility an earlier call left; any other key hides all four.
            when (data.modelKey) {
                "zhipu" -> {

                }

                "luma" -> {
                    // If storage has no entity, or no "luma" entry, lumaParams becomes null and
                    // the block below is skipped.
                    lumaParams = (AppContext.sharedComponent.videoParamsStorage().getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?)?.video_params?.find { it.model_key == "luma" }?.model_params

                    lumaParams?.luma_extend?.let {
                        findCachedView(R.id.containerHeightenPromptVideoList).visibleOrGone(it.enhance.enable)
                        findCachedView(R.id.containerLoopVideoList).visibleOrGone(it.loop.enable)

                        // Tapping the row flips the checkbox, which fires the change listener
                        // registered just after.
                        findCachedView(R.id.containerLoopVideoList).onClick {
                            (findCachedView(R.id.cbLoopVideoList) as CheckBox).isChecked = !(findCachedView(R.id.cbLoopVideoList) as CheckBox).isChecked
                        }
                        (findCachedView(R.id.cbLoopVideoList) as CheckBox).setOnCheckedChangeListener { box, isChecked ->
                            SwitchCheckedListener(0, this).onCheckedChanged(box, isChecked)
                            // Index 0 is passed for loop and 1 for enhance; the matching style
                            // panel follows the checked state.
                            if (isChecked) {
                                findCachedView(R.id.styleParamsLoopVideoList).visible()
                            } else {
                                findCachedView(R.id.styleParamsLoopVideoList).gone()
                            }
                        }

                        findCachedView(R.id.containerHeightenPromptVideoList).onClick {
                            (findCachedView(R.id.cbHeightenPromptVideoList) as CheckBox).isChecked = !(findCachedView(R.id.cbHeightenPromptVideoList) as CheckBox).isChecked
                        }
                        (findCachedView(R.id.cbHeightenPromptVideoList) as CheckBox).setOnCheckedChangeListener { box, isChecked ->
                            SwitchCheckedListener(1, this).onCheckedChanged(box, isChecked)
                            if (isChecked) {
                                findCachedView(R.id.styleParamsHeightenPrompt).visible()
                            } else {
                                findCachedView(R.id.styleParamsHeightenPrompt).gone()
                            }
                        }
                        (findCachedView(R.id.cbLoopVideoList) as CheckBox).isChecked = VideoParamsState.isLoopVideo
                        (findCachedView(R.id.cbHeightenPromptVideoList) as CheckBox).isChecked = VideoParamsState.isHeightenPrompt
                    }

                    // The Luma options row is shown when enhance or loop is enabled; a
                    // missing params entry or flag counts as false.
                    findCachedView(R.id.containerVideoLumaOP).visibleOrGone((lumaParams?.luma_extend?.enhance?.enable ?: false) || (lumaParams?.luma_extend?.loop?.enable ?: false))
                    // Only the Luma row stays eligible, so the other models' rows are hidden.
                    findCachedView(R.id.containerVideoVeo3OP).gone()
                    findCachedView(R.id.containerVideoMJOP).gone()
                    findCachedView(R.id.containerVideoZhipuOP).gone()
                }

                "mj_video" -> {
                    mjParams = (AppContext.sharedComponent.videoParamsStorage().getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?)?.video_params?.find { it.model_key == "mj_video" }?.model_params

                    // When the MJ extension is missing, the sport card's visibility is left as it
                    // was.
                    mjParams?.mj_video_extend?.let {
                        // An empty motion item list hides the card instead of binding nothing.
                        if (it.motion.items.isNotEmpty()) {
                            findCachedView(R.id.cardVideoParamsMJSport).visible()
                            (findCachedView(R.id.cardVideoParamsMJSport) as AIVideoParamsMJSportCard).bindData(it.motion.toVideoParamsModelParamsBaseData())
                        } else {
                            findCachedView(R.id.cardVideoParamsMJSport).gone()
                        }
                    }

                    findCachedView(R.id.containerVideoLumaOP).gone()
                    findCachedView(R.id.containerVideoVeo3OP).gone()
                    // Depends only on the motion enable flag, not on whether the item list is
                    // empty, so the row may show with the sport card hidden.
                    findCachedView(R.id.containerVideoMJOP).visibleOrGone(mjParams?.mj_video_extend?.motion?.enable ?: false)
                    findCachedView(R.id.containerVideoZhipuOP).gone()
                }

                "veo" -> {

                }

                else -> {
                    findCachedView(R.id.containerVideoLumaOP).gone()
                    findCachedView(R.id.containerVideoVeo3OP).gone()
                    findCachedView(R.id.containerVideoMJOP).gone()
                    findCachedView(R.id.containerVideoZhipuOP).gone()
                }
            }
        }
    }

    /**
     * show false makes the mask visible over the size controls; while visible, a tap on it shows a
     * toast instead of reaching the card below.
     */
    fun setVideoScaleMask(show: Boolean) {
        findCachedView(R.id.maskCardVideoParamsVideoSize).visibleOrGone(!show)
        // The click handler is set on every call, visible or not; it only matters while the mask
        // is visible.
        findCachedView(R.id.maskCardVideoParamsVideoSize).onClick {
            ToastUtils2.showMessage("添加首尾帧后不可选择视频比例")
        }
    }

    /**
     * Caches each id's view on first request, so the many repeated lookups in showView search the
     * hierarchy once per id. Example: the two cbLoopVideoList casts in the click lambda reuse the
     * entry stored by the first lookup.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!!.getOrPut(id) {
            findViewById(id)
        }
    }
}
