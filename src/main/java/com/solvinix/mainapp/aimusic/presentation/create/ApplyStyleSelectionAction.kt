/*
 * Appends the prompts cached in PromptCacheStore to the custom style input, then copies them to
 * persistent storage and clears the cache.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.EditText
import com.solvinix.mainapp.aimusic.card.PromptCacheStore
import com.solvinix.mainapp.main.R

internal class ApplyStyleSelectionAction(
    private val fragment: AIMusicCreateBaseFragment
) : () -> Unit {

    override fun invoke() {
        // 将所选风格提示词以“，”拼接，非空时追加到 etCustomMusicStyleInput 中
        val prompts = StringBuilder()
        // Every value gets a leading full-width comma, so the builder is empty only when no prompt
        // is cached; keys are ignored.
        for ((_, value) in PromptCacheStore.getPrompts()) {
            prompts.append('，').append(value)
        }

        if (prompts.isNotEmpty()) {
            val currentText = fragment.view?.findViewById<EditText>(R.id.etCustomMusicStyleInput)?.text?.toString() ?: ""
            // E.g. prompts a and b build "，a，b": an empty field becomes "a，b", while a field
            // holding "rock" becomes "rock，a，b".
            val newText = if (currentText.isNotEmpty()) {
                currentText + prompts
            } else {
                // 去掉第一个逗号
                prompts.substring(1)
            }
            fragment.view?.findViewById<EditText>(R.id.etCustomMusicStyleInput)?.setText(newText)
        }
        PromptCacheStore.copyPromptsToPersistent()
        PromptCacheStore.clearPrompts()
    }
}
