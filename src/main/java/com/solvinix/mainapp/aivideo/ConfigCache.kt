/*
 * Empty subclass that fixes CacheTypeToken's type argument to ConfigData.
 */
package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache : CacheTypeToken<ConfigData>()
