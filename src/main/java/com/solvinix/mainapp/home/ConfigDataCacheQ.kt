/*
 * CacheTypeToken subclass for ConfigData; its type reads the cached common config.
 */
package com.solvinix.mainapp.home

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheQ: CacheTypeToken<ConfigData>()
