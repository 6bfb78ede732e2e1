/*
 * Carries text from the input-zoom card back to the chat fragment reached through the holder.
 * onTextInput copies the card's text into the main input and closes the card; send copies it,
 * triggers the fragment's send and then closes the card. Any exception in either path is logged
 * and swallowed.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.EditText
import com.solvinix.mainapp.main.R
import timber.log.Timber

internal class InputContentListener(
    private val holder: InputZoomClickListener
) : com.solvinix.mainapp.aichat.presentation.card.InputContentListener {
    override fun onTextInput(inputContent: String) {
        try {
            val adapter = holder.fragment.chatAdapter
            // An empty chat shows the guide again when text comes back from the card.
            if (adapter != null && adapter.isEmpty()) {
                holder.fragment.setGuideVisible(true)
            }
            val editText = holder.fragment
                .view
                ?.findViewById<EditText>(R.id.etInputMsg)
            if (editText != null) {
                editText.setText(inputContent)
                // Puts the cursor at the end of the copied text.
                editText.setSelection(inputContent.length)
            }
            holder.fragment.closeInputZoomCard()
        } catch (e: Exception) {
            Timber.e("error: $e")
        }
    }

    override fun send(inputContent: String) {
        try {
            val etInputMsg = holder.fragment
                .view
                ?.findViewById<EditText>(R.id.etInputMsg)
            etInputMsg?.setText(inputContent)
            holder.fragment.onSendClick()
            // The card closes only after onSendClick returns; if that call throws, the card stays
            // open.
            holder.fragment.closeInputZoomCard()
        } catch (e: java.lang.Exception) {
            Timber.e("error: $e")
        }
    }
}
