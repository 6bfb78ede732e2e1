/*
 * Subclasses CacheTypeToken so the nullable ConfigData type survives erasure through the
 * superclass.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheG : CacheTypeToken<ConfigData?>()
