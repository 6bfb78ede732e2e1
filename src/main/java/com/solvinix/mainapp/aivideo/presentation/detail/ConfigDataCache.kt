/*
 * Fixes CacheTypeToken's type argument to ConfigData in a concrete subclass.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
