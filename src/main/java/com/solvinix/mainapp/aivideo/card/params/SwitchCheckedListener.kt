/*
 * Handles switch toggles: it recolors a label in the owning AIVideoParamsCard and stores the flag
 * in VideoParamsState. owner must be an AIVideoParamsCard, or the cast throws ClassCastException.
 */
package com.solvinix.mainapp.aivideo.card.params

import android.widget.CompoundButton
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.main.R

/**
 * 开关状态改变监听
 * @param switchKind 开关标志
 *  0：列表循环生成
 *  1：文本提示词优化
 * @param owner 父容器
 */
class SwitchCheckedListener(val switchKind: Int, val owner: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Kind 0 is the loop list and kind 1 is prompt optimisation. Any other kind throws
        // NullPointerException.
        when (switchKind) {
            0 -> {
                // 列表循环生成
                with((owner as AIVideoParamsCard).findCachedView(R.id.tvLoopVideoList) as TextView) {
                    // The label is black when the switch is checked and font_f19 when it is not.
                    setTextColor(AndroidUiUtils.getColorCompat((owner as AIVideoParamsCard).context, if (isChecked) R.color.black else R.color.font_f19))
                }
                VideoParamsState.isLoopVideo = isChecked
            }

            1 -> {
                // 文本提示词优化
                with((owner as AIVideoParamsCard).findCachedView(R.id.tvHeightenPromptVideoList) as TextView) {
                    setTextColor(AndroidUiUtils.getColorCompat((owner as AIVideoParamsCard).context, if (isChecked) R.color.black else R.color.font_f19))
                }
                VideoParamsState.isHeightenPrompt = isChecked
            }

            else -> throw NullPointerException()
        }
    }

}
