/*
 * Cache type token whose captured type argument is nullable ConfigData.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheS : CacheTypeToken<ConfigData?>() {
}
