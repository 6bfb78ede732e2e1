/*
 * Subclasses CacheTypeToken with ConfigData as the type argument and nothing else.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataRepository : CacheTypeToken<ConfigData>()
