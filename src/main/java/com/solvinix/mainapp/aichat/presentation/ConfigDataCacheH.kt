/*
 * Subclasses CacheTypeToken with nullable ConfigData as the captured type argument.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheH : CacheTypeToken<ConfigData?>()
