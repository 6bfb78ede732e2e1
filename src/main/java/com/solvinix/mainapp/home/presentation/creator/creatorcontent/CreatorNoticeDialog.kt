/*
 * A notice dialog that shows builder.title and puts builder.content into a fixed prompt sentence.
 * Only that inserted content is made clickable through NoticeLinkSpan, and the close icon
 * dismisses the dialog.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class CreatorNoticeDialog(builder: NoticeDialogBuilder) : BaseDialog(builder.context, true, builder.style) {
    init {
        setContentView(R.layout.dialog_creator_notice)

        setWidthPercent(1F)
        setHeightPercent(1F)

        findViewById<TextView>(R.id.tvTitle).text = builder.title

        // 文案拼接
        val text = "您还未输入${builder.content}信息哦，请输入后点击开始AI生成"
        val linkStart = 5  // "您还未输入" 是 5 个字
        // The span covers exactly the inserted content: a two-character content spans indices 5 to
        // 7, end exclusive.
        val linkEnd = linkStart + builder.content.length

        // 创建可点击 Span
        val span = SpannableString(text)
        span.setSpan(NoticeLinkSpan(this), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val desc = findViewById<TextView>(R.id.tvDesc)
        desc.text = span
        desc.movementMethod = LinkMovementMethod.getInstance() // 必须加，才能点击

        //点击事件
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(DismissOnClickListener(this))
    }
}
