/*
 * Full-screen dialog that renders a Markdown string into tvTextContent and lets the user select
 * and copy part of it. SelectTextHelper drives the selection UI. Its select listener keeps
 * selectedText current, and its copy item passes that value to copyText, which writes the
 * clipboard and resets the selection. A tap on the close icon or the root first clears an open
 * selection popup and dismisses only when no popup is showing.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onSingleClick
import com.solvinix.mainapp.aichat.markdown.MarkdownRenderer
import com.solvinix.mainapp.main.R
import com.syy.selecttext.base.OnSelectListener
import com.syy.selecttext.base.SelectTextHelper
import com.syy.selecttext.event.SelectTextEvent

/**
 * 选择文字对话框
 */
class AIChatSelectTextDialog(context: Context, private val textContent: String) : AppCompatDialog(context, R.style.SelectTextFragment) {

    /**
     * Built in onCreate and null before that, so dismiss and the click handlers use safe calls.
     */
    private var selectTextHelper: SelectTextHelper? = null
    /**
     * Last text reported by onTextSelected. It stays empty until a selection happens, and copying
     * before then puts an empty clip.
     */
    private var selectedText = ""

    override fun dismiss() {
        // Clears the selection handles and popup before the dialog closes.
        selectTextHelper?.reset()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_aichat_select_text)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        findViewById<ImageView>(R.id.ivSelectTextClose)!!.onSingleClick {
            if (selectTextHelper?.isPopShowing == true) {
                selectTextHelper?.reset()
            } else {
                dismiss()
            }
        }
        findViewById<ConstraintLayout>(R.id.rootTextSelector)!!.onSingleClick {
            if (selectTextHelper?.isPopShowing == true) {
                selectTextHelper?.reset()
            } else {
                dismiss()
            }
        }
        //Markdown渲染
        if (MarkdownRenderer.instance == null) {
            synchronized(MarkdownRenderer::class.java) {
                MarkdownRenderer.instance = MarkdownRenderer
            }
        }
        val renderer = MarkdownRenderer.instance!!
        renderer.render(findViewById<TextView>(R.id.tvTextContent)!!, textContent, context)

        // Selects all text initially and offers a single copy item, which reads selectedText when
        // clicked rather than when the helper is built.
        selectTextHelper = SelectTextHelper.Builder(findViewById<TextView>(R.id.tvTextContent)!!)
            .setCursorHandleSizeInDp(24f)
            .setSelectAll(true)
            .addItem(R.drawable.icon_pop_copy, R.string.copy, object : SelectTextHelper.Builder.onSeparateItemClickListener {
                override fun onClick() {
                    copyText(this@AIChatSelectTextDialog.selectedText)
                }
            })
            .build()

        selectTextHelper?.setSelectListener(object : OnSelectListener {
            override fun onDismiss() {
                // When the helper's selection UI is dismissed, the whole dialog closes too.
                dismiss()
            }

            override fun onTextSelected(content: CharSequence) {
                selectedText = content.toString()
            }
        })
    }


    private fun copyText(text: String) {
        // 复制到剪贴板代码
        SelectTextEvent().type
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text serves as both the clip label and the content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
        selectTextHelper?.reset()
        Toast.makeText(context.applicationContext, "已复制", Toast.LENGTH_SHORT).show()
    }
}
