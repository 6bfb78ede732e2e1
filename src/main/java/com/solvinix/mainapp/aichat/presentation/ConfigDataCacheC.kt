/*
 * Subclasses CacheTypeToken so the nullable ConfigData type argument is kept past erasure.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheC : CacheTypeToken<ConfigData?>()
