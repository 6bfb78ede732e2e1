/*
 * Shows voice roles as tappable rows. The selected row is highlighted, and its static play icon is
 * swapped for an animated gif while its isPlaying flag is set. Taps go to an external
 * OnVoiceItemClickListener, which starts playback and then calls updatePlayingPosition and
 * stopPlaying to move or clear the flags. Row views are looked up through the synthetic import of
 * adapter_voice_item.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.data.VoiceRoleData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_voice_item.*

class VoiceItemAdapter : BaseListAdapter<ContainerViewHolder> {
    override fun getItemCount(): Int {
        return voiceRoles.size
    }

    // The starting selectedPosition must index into the list given later to setVoiceList, because
    // updatePlayingPosition reads voiceRoles at that index directly.
    constructor(position: Int, context: Context) : super(context) {
        selectedPosition = position
    }

    private val voiceRoles: MutableList<VoiceRoleData> = ArrayList()
    // This must be set before any row is tapped; otherwise the click handler throws on the
    // uninitialized property.
    internal lateinit var onItemClickListener: OnVoiceItemClickListener
    private var selectedPosition: Int
    // Stays -1 until the first updatePlayingPosition call, after which it equals selectedPosition.
    // Bind highlights a row if it matches either value.
    private var lastSelectedPosition = -1

    fun setVoiceList(roles: List<VoiceRoleData>) {
        voiceRoles.clear()
        voiceRoles.addAll(roles)
        notifyDataSetChanged()
    }

    /**
     * 设置外部点击回调监听,复杂方法处理放置在外部处理
     * @param listener 点击事件
     */
    fun setOnItemClickListener(listener: OnVoiceItemClickListener) {
        this.onItemClickListener = listener
    }

    fun updatePlayingPosition(position: Int) {
        val oldPosition = selectedPosition
        // Tapping the row that is already selected sets its isPlaying flag again and redraws only
        // that row. Example: with row 2 selected, tapping row 5 clears row 2's flag, sets
        // row 5's flag and redraws both rows.
        if (oldPosition == position) {
            voiceRoles[position].isPlaying = true
            notifyItemChanged(position)
            lastSelectedPosition = position
            return
        }
        voiceRoles[oldPosition].isPlaying = false
        selectedPosition = position
        voiceRoles[selectedPosition].isPlaying = true
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)
        lastSelectedPosition = position
    }

    fun stopPlaying(position: Int) {
        voiceRoles[position].isPlaying = false
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(
        viewHolder: ContainerViewHolder, position: Int
    ) {
        val voiceRole = voiceRoles!![position]
        val isSelectPosition = (selectedPosition == position)
        val isLastSelectPosition = (lastSelectedPosition == position)
        //显示对应的声音名称,性别等文字
        val showName: String = voiceRole.name + "（" + voiceRole.genderText + voiceRole.localeText + "）"
        viewHolder.tvVoiceName.text = showName
        //声音选切换状态控制
        ViewUtils.setVisible(
            viewHolder.ivVoiceSelected, isSelectPosition || isLastSelectPosition
        )
        // While the voice is playing, the static play icon is hidden and the gif below is shown
        // instead.
        ViewUtils.setVisible(viewHolder.ivPlayVoice, !voiceRole.isPlaying)
        viewHolder.ivPlayVoice
            .setImageResource(if (isSelectPosition || isLastSelectPosition) R.drawable.icon_voice_play_true else R.drawable.icon_voice_play_false)
        ViewUtils.setVisible(
            viewHolder.ivPlayVoiceGif, voiceRole.isPlaying
        )
        viewHolder.containerVoice
            .setBackgroundResource(if (isSelectPosition || isLastSelectPosition) R.drawable.shape_rect_round8_cef9db else R.drawable.bg_model_item)
        // The click handler is rebound on every bind, so it captures this row's current voiceRole
        // and position.
        ViewUtils.onClick(viewHolder.clVoiceItemRoot) {
            onItemClickListener.onVoiceSelected(voiceRole, position)
        }
        // The gif is loaded into the row on every bind, whether or not it is visible.
        AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_voice)
            .into(viewHolder.ivPlayVoiceGif)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ContainerViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.adapter_voice_item, parent, false)
        return VoiceItemViewHolder(itemView)
    }

    /**
     * 列表项 ViewHolder
     */
    class VoiceItemViewHolder : ContainerViewHolder {
        constructor(containerView: View) : super(containerView)
    }

    /**
     * 音频播放点击的对外回调接口
     */
    interface OnVoiceItemClickListener {
        /**
         * 音频实施选中
         * @param voiceRole 音频对象
         * @param position 选中位置
         */
        fun onVoiceSelected(voiceRole: VoiceRoleData, position: Int)
    }
}
