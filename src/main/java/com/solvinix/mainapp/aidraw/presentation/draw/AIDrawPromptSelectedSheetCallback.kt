/*
 * Callback for the selected-prompts sheet that posts drag, collapse and expand states to the bus.
 * On collapse or hide it also restyles tvPromptSelectedNum so its colour and arrow match the
 * sheet's position. All states then go to the fragment.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.widget.TextView
import android.view.View
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.main.R

class AIDrawPromptSelectedSheetCallback internal constructor(
    private val fragment: AIDrawBaseFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> AIDrawEventBus.channel<Int>("ai_draw_prompt_selected_behavior_change").postValue(newState)
            // On collapse the label turns common_blue with a down arrow, whatever the selected
            // count. If the view or label is gone, this part is skipped.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                AIDrawEventBus.channel<Int>("ai_draw_prompt_selected_behavior_change").postValue(newState)
                val tvPromptSelectedNum = fragment.view?.findViewById<TextView>(
                    R.id.tvPromptSelectedNum
                )
                tvPromptSelectedNum?.run {
                    tvPromptSelectedNum.setTextColor(cn.gravity.android.AndroidUiUtils.getColorCompat(tvPromptSelectedNum, R.color.common_blue))
                    ViewUtils.setDrawable(
                        tvPromptSelectedNum,
                        R.drawable.app_base_ic_arrow_down_app_main
                    )
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> AIDrawEventBus.channel<Int>("ai_draw_prompt_selected_behavior_change").postValue(newState)
            // HIDDEN is not posted to the bus. It only changes the label, and does nothing else to
            // the label here when selectedCount is 0.
            BottomSheetBehavior.STATE_HIDDEN -> {
                val tvPromptSelectedNum = fragment.view?.findViewById<TextView>(
                    R.id.tvPromptSelectedNum
                )
                tvPromptSelectedNum?.run {
                    // With nothing selected, the label keeps whatever style
                    // AIDrawPromptTagObserver gave it, which removes the arrow at a count of 0.
                    if (fragment.selectedCount > 0) {
                        tvPromptSelectedNum.setTextColor(cn.gravity.android.AndroidUiUtils.getColorCompat(tvPromptSelectedNum, R.color.font_f5))
                        ViewUtils.setDrawable(
                            tvPromptSelectedNum,
                            R.drawable.app_base_ic_arrow_up
                        )
                    }
                }
            }
        }
        // Runs after the label update for every state, including ones this method does not handle.
        fragment.onDrawStateChanged(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
