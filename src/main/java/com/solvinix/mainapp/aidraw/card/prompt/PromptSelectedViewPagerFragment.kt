/*
 * Keeps the area listing the chosen prompt buttons in step with events on AIDrawEventBus. A
 * selection event adds or removes a button in btnAreaPromptSelected and in SelectedPromptIds, then
 * posts a PromptTagData with the new count. When the area becomes empty it also posts 5 on
 * "receiver_ai_draw_prompt_selected_set_state". A clear event empties the area, and a
 * behavior-change event resizes it: type 4 gets a height picked by screen density, and any other
 * type fills the parent. onViewPrepared installs the listener and an empty list, then applies the
 * type 4 height.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.BaseUtils
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.PromptTagData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.fragment_prompt_selected_area_view_pager.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 描述：fragment_prompt_selected_area_view_pager
 */
class PromptSelectedViewPagerFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }


    override fun getLayoutId(): Any {
        return R.layout.fragment_prompt_selected_area_view_pager
    }


    /**
     * Each channel is observed with this fragment as owner, so its callbacks are tied to the
     * fragment's lifecycle.
     */
    override fun observeData() {

        AIDrawEventBus.instance.apply {
            create<ButtonData>("receiver_ai_draw_selected_area")
                .observe(this@PromptSelectedViewPagerFragment) { buttonData ->
                    onSelectedAreaChanged(buttonData)
                }
            create<Boolean>("receiver_ai_draw_clear_selected")
                .observe(this@PromptSelectedViewPagerFragment) {
                    btnAreaPromptSelected
                        ?.clearBtns()
                }
            create<Int>("ai_draw_prompt_selected_behavior_change")
                .observe(this@PromptSelectedViewPagerFragment) { selectBehaviorType ->
                    toggleBtnAreaHeight(selectBehaviorType)
                }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The area starts with an empty ButtonsListData; buttons only arrive later through
        // selection events.
        btnAreaPromptSelected?.apply {
            setClickListener(SelectedAreaButtonListener(this@PromptSelectedViewPagerFragment))
            bindData(ButtonsListData())
        }
        // Starts at the compact height, the same result as a type 4 behavior change.
        toggleBtnAreaHeight(4)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Toggles the button: state 5 means it is already selected and is taken out, and any other
     * state is set to 5 and added. Example: a button with key "12" in state 0 is added, id 12 is
     * recorded, and isSelected true with count 1 is posted. A non-numeric button_key makes toInt()
     * throw before anything is posted.
     */
    internal fun onSelectedAreaChanged(buttonData: ButtonData) {
        // Returning before any change keeps SelectedPromptIds from being updated while the area
        // view is absent.
        if (btnAreaPromptSelected == null) {
            return
        }
        // 更新按钮状态并同步管理状态池
        val isSelected = if (buttonData.btnState == 5) {
            // 取消选择：移除按钮并清除状态
            btnAreaPromptSelected
                ?.removeBtn(buttonData)
            SelectedPromptIds.removeId(buttonData.button_key.toInt())
            false
        } else {
            // 新选择：更新状态并添加到已选列表
            buttonData.btnState = 5
            btnAreaPromptSelected
                ?.addBtn(buttonData)
            SelectedPromptIds.addId(buttonData.button_key.toInt())
            true
        }
        // 发布选择状态变更事件
        AIDrawEventBus.instance.publisher<PromptTagData>("receiver_ai_draw_selected_area_num")
            .postValue(
                PromptTagData(
                    btnData = buttonData,
                    isAdd = isSelected,
                    allPromptTagCount = btnAreaPromptSelected
                        ?.getBtnCount() ?: 0
                )
            )
        // 如果全部取消选择 发送状态变更事件
        if (btnAreaPromptSelected?.getBtnCount() == 0) {
            AIDrawEventBus.instance.publisher<Int>("receiver_ai_draw_prompt_selected_set_state")
                .postValue(5)
        }
    }

    private fun toggleBtnAreaHeight(selectBehaviorType: Int) {
        // The null check sits inside the coroutine because the view may be gone by the time the
        // block runs.
        lifecycleScope.launch(Dispatchers.Main) {
            if (btnAreaPromptSelected == null) {
                return@launch
            }
            val height = when (selectBehaviorType) {
                4 -> {

                    // Example: density 3.0 gives AndroidUiUtils.dp2px(270), density 2.0 gives AndroidUiUtils.dp2px(350), and density
                    // 2.75 gives AndroidUiUtils.dp2px(310).
                    when {
                        // xxhdpi 及以上
                        BaseUtils.getDisplayMetrics().density >= 3.0f -> AndroidUiUtils.dp2px(270)
                        BaseUtils.getDisplayMetrics().density < 2.5f -> AndroidUiUtils.dp2px(350)
                        // 2.5f <= density < 3.0f
                        else -> AndroidUiUtils.dp2px(310)
                    }
                }

                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }

            // The params are assigned back because changing the height field alone does not make
            // the view request a new layout.
            val layoutParams = btnAreaPromptSelected.layoutParams
            layoutParams.height = height
            btnAreaPromptSelected.layoutParams = layoutParams
        }
    }
}
