/*
 * EditText that passes every selection change to its registered listeners. After a copy or cut, it
 * rewrites the clipboard with the plain-text form of what was copied.
 */
package com.solvinix.mainapp.aidraw.inputtag

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.app.base.AppContext

class TagSelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, 0) {

    private val clipboardManager =
        AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    interface SelectionListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }

    /**
     * Created on the first registration. Listeners are never removed, and null means none were
     * added.
     */
    private var listeners: MutableList<SelectionListener>? = null

    fun addOnSelectionChangeListener(onSelectionChangeListener: SelectionListener) {
        if (listeners == null) {
            listeners = mutableListOf()
        }
        listeners?.add(onSelectionChangeListener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        listeners?.forEach {
            it.onSelectionChanged(selStart, selEnd)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // 处理复制、剪切
        if (id == android.R.id.copy || id == android.R.id.cut) {
            // The 100 ms delay lets the super call below finish copying before the clip is read
            // back.
            postDelayed({
                // 获取剪切板上的内容
                val copyStrs = clipboardManager.text
                // 只保留纯文本内容
                if (copyStrs != null) {
                    // Assigning the string drops any styling spans the copied text carried,
                    // leaving plain text.
                    clipboardManager.text = copyStrs.toString()
                }
            }, 100)
        }
        return super.onTextContextMenuItem(id)
    }
}
