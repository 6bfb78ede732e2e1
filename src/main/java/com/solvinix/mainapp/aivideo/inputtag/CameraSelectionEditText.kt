/*
 * An EditText that passes each selection change on to its registered listeners, and after a copy
 * or cut rewrites the clipboard text as a plain string. Listeners are kept in a list that is
 * created only when the first one is added, and they are called in the order they were added.
 */
package com.solvinix.mainapp.aivideo.inputtag

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.app.base.AppContext

class CameraSelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs, 0) {

    interface OnSelectionChangeListener {
        fun onSelectionChanged2(selStart: Int, selEnd: Int)
    }

    /**
     * Stays null until the first listener is added, so a field with no listeners skips the loop in
     * onSelectionChanged.
     */
    private var selectionListeners: MutableList<OnSelectionChangeListener>? = null
    private val clipboardManager =
        AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionListeners?.forEach { it.onSelectionChanged2(selStart, selEnd) }
    }

    fun addOnSelectionChangeListener(listener: OnSelectionChangeListener) {
        if (selectionListeners == null) {
            selectionListeners = mutableListOf()
        }
        selectionListeners?.add(listener)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.copy || id == android.R.id.cut) {
            // Put the copied text back as plain text so no spans stay in the clipboard
            postDelayed(object : Runnable {
                override fun run() {
                    clipboardManager.text?.let { text ->
                        clipboardManager.text = text.toString()
                    }
                }
            }, 100)
        }
        // The parent performs the copy or cut synchronously inside this call, so the runnable
        // posted above runs at least 100 ms later and reads what was just written.
        return super.onTextContextMenuItem(id)
    }
}
