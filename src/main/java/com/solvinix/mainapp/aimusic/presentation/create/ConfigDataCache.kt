/*
 * Type token for caching ConfigData through the SDK cache.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
