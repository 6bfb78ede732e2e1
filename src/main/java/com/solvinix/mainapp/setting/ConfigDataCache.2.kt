/*
 * Subclasses CacheTypeToken with no members, binding the type argument to ConfigData.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
