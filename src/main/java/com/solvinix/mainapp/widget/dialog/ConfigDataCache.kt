/*
 * Subclasses CacheTypeToken so that the ConfigData type argument stays readable by the cache.
 */
package com.solvinix.mainapp.widget.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
