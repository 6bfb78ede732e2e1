/*
 * Process-wide store of selected style prompts keyed by button key, plus a persistent map that
 * collects copies of them, and a builder that turns a sub-style list into button data.
 */
package com.solvinix.mainapp.aimusic.card

import androidx.collection.ArrayMap

import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aimusic.data.AIMusicStyleSubListData

object PromptCacheStore {

    private val promptMap = ArrayMap<String, String>()

    fun putPrompt(key: String, value: String) {
        promptMap.put(key, value)
    }

    fun removePrompt(key: String) {
        promptMap.remove(key)
    }

    fun getPrompts(): ArrayMap<String, String> {
        // Returns the live map itself, so callers see later changes and can modify it.
        return promptMap
    }

    fun clearPrompts() {
        promptMap.clear()
    }


    private val persistentPromptMap = ArrayMap<String, String>()

    /**
     * Merges rather than replaces: matching keys are overwritten, and keys missing from promptMap
     * stay.
     */
    fun copyPromptsToPersistent() {
        for (entry in promptMap.entries) {
            persistentPromptMap[entry.key] = entry.value
        }
    }

    fun getPersistentPrompts(): ArrayMap<String, String> {
        return persistentPromptMap
    }

    fun clearPersistentPrompts() {
        persistentPromptMap.clear()
    }

    /**
     * Each style becomes a button keyed by en and labelled cn under the category name, all in one
     * button list; null styles give an empty list.
     */
    fun buildContentData(promptData: AIMusicStyleSubListData): ContentData {
        val btnDataList: MutableList<ButtonData> = ArrayList()
        promptData.styles?.forEach {
            btnDataList.add(
                ButtonData(
                    btnParentTag = promptData.category_name,
                    button_key = it.en,
                    button_name = it.cn
                )
            )
        }
        return ContentData(buttons = arrayListOf(ButtonsListData(list = btnDataList)))
    }
}
