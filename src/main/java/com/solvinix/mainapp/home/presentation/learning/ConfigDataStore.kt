/*
 * Another CacheTypeToken subclass for ConfigData, with the same empty body as ConfigDataCache.
 */
package com.solvinix.mainapp.home.presentation.learning

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataStore : CacheTypeToken<ConfigData>()
