/*
 * Type token that ties a cache entry to ConfigData values.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache5 : CacheTypeToken<ConfigData>()
