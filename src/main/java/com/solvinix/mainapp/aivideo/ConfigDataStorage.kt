/*
 * Binds k to ConfigData as a second named type, identical in content to ConfigDataCache.
 */
package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataStorage (): CacheTypeToken<ConfigData>()
