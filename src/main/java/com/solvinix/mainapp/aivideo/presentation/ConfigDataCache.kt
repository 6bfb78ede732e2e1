/*
 * Typed cache token that keys cached values as ConfigData.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache: CacheTypeToken<ConfigData>()
