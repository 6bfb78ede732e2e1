/*
 * Click callback for one prompt tip row; it passes the tip and its cover image view to the
 * adapter's onClick listener.
 */
package com.solvinix.mainapp.aivideo.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.main.R

/**
 * 视频提示词点击处理 统一分发封面点击事件
 */
internal class TipCoverClickHandler(
        private val holder: ContainerViewHolder,
        private val item: AIVideoTipItemData,
        private val adapter: AIVideoPromptTipAdapter,
        private val position: Int
) : Function1<View, Unit> {
    /** 处理封面点击 复用原有点击回调逻辑 */
    override fun invoke(view: View) {
        val listener = adapter.onClick
        val typeData = item
        // The cover view is found in the holder's container at click time, so the listener gets
        // the view that holder currently shows.
        val typeView = holder.containerView.findViewById<ShapeableImageView>(R.id.ivVideoTipCover)
        listener.onItemClicked(typeData, typeView)
    }
}
