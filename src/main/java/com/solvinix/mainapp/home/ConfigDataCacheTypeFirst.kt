/*
 * Captures ConfigData as a generic type argument for cache lookups.
 */
package com.solvinix.mainapp.home

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheTypeFirst: CacheTypeToken<ConfigData>()
