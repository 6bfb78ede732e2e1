/*
 * Lists the source songs that a merged or extended song came from, in a bottom sheet. The header
 * counts the songs and shows the count in green, and a close button dismisses the sheet. Item
 * clicks go through AIMusicExtendItemClickListener, which receives this dialog.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.setOnClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

internal class AIMusicExtendParentDialog(
    val builder: AIMusicDialogParams
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    /** 父歌曲列表 */
    private var adapter: AIMusicExtendParentListAdapter? = null

    init {
        setContentView(R.layout.dialog_ai_music_extend_parent)

        // 配置加长父歌曲列表列表
        val data = builder.data
        // Inside run, `layoutManager`, `adapter` and `context` resolve to the RecyclerView. So
        // `adapter = this@apply` attaches the new list adapter to the RecyclerView; the dialog's
        // field gets the adapter from the outer assignment.
        adapter = AIMusicExtendParentListAdapter(context).apply {
            findViewById<RecyclerView>(R.id.rvExtendParent)!!.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@apply
            }
            setItems(data.items)
            setOnItemClickListener(AIMusicExtendItemClickListener(this@AIMusicExtendParentDialog))
        }

        // 展示来源歌曲数量
        val value = data.items.size
        val cancelable = builder.isCancelable
        val title = SpannableStringBuilder()
        // isCancelable picks the wording: true means "merged from", false means "extended from".
        if (cancelable) {
            title.append("歌曲合并来自以下")
        } else {
            title.append("歌曲加长来自以下")
        }
        // With 3 items the title reads "歌曲合并来自以下3首歌曲", and only "3首" is colored #05B379. The span
        // runs from 0 to the span text's length.
        val highlightText = SpannableString("${value}首")
        highlightText.setSpan(
            ForegroundColorSpan(Color.parseColor("#05B379")),
            0,
            highlightText.length,
            0
        )
        title.append(highlightText)
        title.append("歌曲")
        // The text is assigned in a runnable posted to the TextView, so it is applied after init
        // finishes rather than during setContentView.
        findViewById<TextView>(R.id.tvMusicExtendParentTitle)?.post {
            findViewById<TextView>(R.id.tvMusicExtendParentTitle)?.text = title
        }

        // 关闭按钮
        findViewById<ImageView>(R.id.ivAIMusicExtendParentClose)!!.setOnClick { dismiss() }
    }
}
