/*
 * Card that shows a horizontal list of video prompt tips and an arrow button that collapses or
 * expands that list. The caller must pass a listener through setClickListener before bindData,
 * because bindData stops early without one. The adapter gets that listener for item clicks, and
 * the listener also receives onToggle with the new expanded state. The expanded state lives in
 * isShowList, starts true, and sets both the arrow icon and the list container's visibility.
 */
package com.solvinix.mainapp.aivideo.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.app.base.widget.recyclerview.NestRecyclerView
import com.solvinix.mainapp.aivideo.data.AIVideoTipData
import com.solvinix.mainapp.main.R

/**
 * @desc 文生视频 - 提示词的卡片
 */
class AIVideoPromptTipCard @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : BaseCard(context, attr, 0) {

    /**
     * Stays null until setClickListener is called; while it is null, bindData fills nothing.
     */
    private var clickListener: AIVideoPromptTipListener? = null
    private var adapter: AIVideoPromptTipAdapter? = null
    private var isShowList = true  // 用于记录 提示词列表 的显示隐藏，默认true

    init {
        inflate(context, R.layout.card_ai_video_prompt_tip, this)
        isShowList = true
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        data as? AIVideoTipData ?: return
        val listener = clickListener ?: return

        // An empty tip list leaves the card's visibility untouched, so the card is shown only for
        // a non-empty list.
        if (data.list.isEmpty()) return

        ViewUtils.show(this)

        // 填充提示词列表
        adapter = AIVideoPromptTipAdapter(context, listener)
        // Each bind builds a new adapter and layout manager and replaces any earlier ones.
        findViewById<NestRecyclerView>(R.id.rvVideoPrompt).also {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
        adapter?.setItems(data.list)

        // 切换收展
        findViewById<ImageView>(R.id.ivVideoPromptHideShow)?.let {
            // Example: starting from true, the first tap sets false, reports onToggle(false), sets
            // the show icon and hides the container; a second tap restores all three.
            ViewUtils.setClickAction(it) {
                isShowList = !isShowList // 收展取反
                clickListener?.onToggle(isShowList) // 收展回调
                // 根据收展状态切换箭头图标
                findViewById<ImageView>(R.id.ivVideoPromptHideShow)
                    .setImageResource(if (isShowList) R.drawable.icon_view_prompt_tip_hide else R.drawable.icon_view_prompt_tip_show)

                findViewById<FrameLayout>(R.id.containerVideoPromptList).also {
                    ViewUtils.setVisible(it, isShowList) // 显隐列表
                }
            }
        }
    }

    fun setClickListener(clickListener: AIVideoPromptTipListener?) = apply {
        this.clickListener = clickListener
    }
}
