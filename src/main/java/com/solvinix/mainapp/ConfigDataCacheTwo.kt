/*
 * Another empty subclass giving ConfigData its own distinct cache type token.
 */
package com.solvinix.mainapp

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheTwo : CacheTypeToken<ConfigData>()
