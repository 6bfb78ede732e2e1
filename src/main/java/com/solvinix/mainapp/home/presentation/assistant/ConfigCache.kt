/*
 * Subclass of CacheTypeToken bound to ConfigData, so that generic type is kept in a concrete
 * class.
 */
package com.solvinix.mainapp.home.presentation.assistant

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache : CacheTypeToken<ConfigData>()
