/*
 * Keeps AI drawing parameters in four key-value maps and merges them into one list of
 * CheckParamsNew pairs in collectCheckParams. It also holds two sync-square switches, one of which
 * can be loaded from storage. Being a single object, its maps are shared by every caller for the
 * whole process until a clear call empties them. Collecting reads the maps but never clears them.
 */
package com.solvinix.mainapp.aidraw.card.params

import androidx.collection.ArrayMap
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.CheckParamsNew
import com.solvinix.mainapp.data.model.ConfigData

object ParamsStore {
    private var syncSquareFlag = false
    /**
     * Starts true and stays so until set directly or replaced by loadSyncSquareSetting.
     */
    private var syncSquareEnabled = true
    private val stagedParams = ArrayMap<String, String>()
    private val changedParams = ArrayMap<String, String>()
    private val cachedParams = ArrayMap<String, String>()
    private val extraParams = ArrayMap<String, String>()
    /** Whether prompts go out in English (the model card's translation switch); drawImg sends "en"/"cn". */
    private var translationOpen = false

    fun setTranslationOpen(open: Boolean) {
        translationOpen = open
    }

    fun isEnglish(): Boolean = translationOpen

    fun putStagedParam(paramsKey: String, paramsValue: String) {
        stagedParams.put(paramsKey, paramsValue)
    }

    fun putChangedParam(paramsKey: String, paramsValue: String) {
        changedParams.put(paramsKey, paramsValue)
    }

    fun putCachedParam(paramsKey: String, paramsValue: String) {
        cachedParams.put(paramsKey, paramsValue)
    }

    fun putExtraParam(paramsKey: String, paramsValue: String) {
        extraParams.put(paramsKey, paramsValue)
    }

    fun removeCachedParam(paramsKey: String) {
        cachedParams.remove(paramsKey)
    }

    fun removeExtraParam(paramsKey: String) {
        extraParams.remove(paramsKey)
    }

    fun clearStagedParams() {
        stagedParams.clear()
    }

    fun clearChangedParams() {
        changedParams.clear()
    }

    fun clearCachedParams() {
        cachedParams.clear()
    }

    fun clearExtraParams() {
        extraParams.clear()
    }

    fun clearAllParams() {
        stagedParams.clear()
        changedParams.clear()
        cachedParams.clear()
        extraParams.clear()
    }

    // Later maps override earlier ones for the same key.
    fun collectCheckParams(): List<CheckParamsNew> {
        // Precedence runs staged, changed, cached, then extra: if "k" is staged as "1" and changed
        // to "2", the list holds only ("k", "2"). Each key appears once, and list order follows
        // the ArrayMap's own ordering, not insertion order.
        val combinedParams = android.util.ArrayMap<String, String>().apply {
            putAll(stagedParams)
            putAll(changedParams)
            putAll(cachedParams)
            putAll(extraParams)
        }

        val resultList = mutableListOf<CheckParamsNew>()
        combinedParams.forEach { (key, value) ->
            resultList.add(CheckParamsNew(key, value))
        }
        return resultList
    }

    fun isSyncSquareFlag(): Boolean {
        return syncSquareFlag
    }

    /**
     * Kept separate from syncSquareEnabled; neither setter changes the other.
     */
    fun setSyncSquareFlag(d: Boolean) {
        syncSquareFlag = d
    }

    fun isSyncSquareEnabled(): Boolean {
        return syncSquareEnabled
    }

    fun setSyncSquareEnabled(f: Boolean) {
        syncSquareEnabled = f
    }

    fun loadSyncSquareSetting() {
        val storage = AppContext.Companion.storageManager().stableStorage()
        val defaultValue = readSyncSquareConfig()
        // A value saved under AI_DRAW_SYNC_SQUARE wins; the config default is used only when none
        // is stored.
        syncSquareEnabled = storage.getBoolean("AI_DRAW_SYNC_SQUARE", defaultValue)
    }

    fun readSyncSquareConfig(): Boolean {
        val storage = AppContext.Companion.storageManager().stableStorage()
        // Reads the cached common_config entity; if it, its draw section or sync_square is absent,
        // the result is false.
        val commonConfig = storage.getEntity("common_config", object : CacheTypeToken<ConfigData>() {}.type) as ConfigData?
        return commonConfig?.draw?.sync_square ?: false
    }
}
