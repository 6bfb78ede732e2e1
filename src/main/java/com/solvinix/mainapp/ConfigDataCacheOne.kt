/*
 * Empty subclass that fixes the cache type token to ConfigData values.
 */
package com.solvinix.mainapp

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheOne : CacheTypeToken<ConfigData>()
