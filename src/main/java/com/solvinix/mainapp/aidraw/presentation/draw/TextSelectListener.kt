/*
 * Relays SelectTextHelper events for one message row to its DrawViewHolder. It keeps the current
 * selection and routes taps to the double-tap dialog. It shows the copy pop after select-all and
 * closes it on dismiss or scroll. On reset it closes the operate window.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawAdapter.DrawActionListener

import android.view.View
import android.widget.TextView

import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.syy.selecttext.base.OnSelectListener

class TextSelectListener(
    private val holder: DrawViewHolder,
    private val textView: TextView,
    private val containerView: View,
    private val message: DrawMessage,
    private val callback: DrawActionListener?
) : OnSelectListener {

    override fun onTextSelected(content: CharSequence) {
        holder.selectedText = content.toString()
    }

    override fun onClick(v: View) {
        // Trims every leading and trailing character up to a space, which includes control
        // characters such as newlines.
        val text = textView.text.toString().trim { it <= ' ' }
        holder.showSelectDialog(text)
    }

    override fun onSelectAllShowCustomPop() {
        holder.showTipPop(containerView, message, callback)
    }

    override fun onDismissCustomPop() {
        holder.dismissTipPop()
    }

    override fun onScrolling() {
        holder.dismissTipPop()
    }

    override fun onReset() {
        holder.dismissOperateWindow()
    }
}
