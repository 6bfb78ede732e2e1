/*
 * A separate token subclass that also captures ConfigData for cache lookups.
 */
package com.solvinix.mainapp.home

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheTypeSecond: CacheTypeToken<ConfigData>()
