/*
 * Named subclass that binds CacheTypeToken's type argument to ConfigData for typed cache access.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
