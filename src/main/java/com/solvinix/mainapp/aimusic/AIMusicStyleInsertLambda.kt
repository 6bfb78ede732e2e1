/*
 * Joins the cached style prompts into the create dialog's custom style input, then copies the
 * prompts to persistent storage and empties the cache.
 */
package com.solvinix.mainapp.aimusic

import android.widget.EditText

import com.solvinix.mainapp.aimusic.card.AIMusicCreateCard
import com.solvinix.mainapp.aimusic.card.PromptCacheStore
import com.solvinix.mainapp.main.R

internal class AIMusicStyleInsertLambda(private val activity: AIMusicActivity) : () -> Unit {
    override fun invoke() {
        var result = ""
        // Each selected style is prefixed with a full-width comma
        for (entry in PromptCacheStore.getPrompts().entries) {
            // With cached prompts A and B, result becomes ，A，B, because every entry adds one
            // separator before its value.
            result = StringBuilder(result).append('\uff0c').append(entry.value).toString()
        }
        val createDialog = activity.createDialog
        if (createDialog != null) {
            val selectCard: AIMusicCreateCard? = createDialog.findViewById(R.id.cardMusicCreate)
            if (selectCard != null) {
                // When no prompts were cached, the input text is left unchanged, but the cache is
                // still copied and cleared below.
                if (result.isNotEmpty()) {
                    val editText = selectCard.findViewById<EditText?>(R.id.etCustomMusicStyleInput)
                    val existingText = editText?.text?.toString()
                    var mergedText: String
                    // Example: an empty input with result ，A，B gives A，B, while an existing input
                    // X gives X，A，B.
                    if (existingText == null || existingText.isEmpty()) {
                        // Drop the leading comma when the input is still empty
                        mergedText = result.subSequence(1, result.length).toString()
                    } else {
                        mergedText = existingText + result
                    }
                    (selectCard.findViewById<EditText?>(R.id.etCustomMusicStyleInput))?.setText(mergedText)
                }
            }
        }
        // This runs even when the dialog or card is missing, and the copy has to come before the
        // clear or there would be nothing left to copy.
        PromptCacheStore.copyPromptsToPersistent()
        PromptCacheStore.clearPrompts()
    }
}
