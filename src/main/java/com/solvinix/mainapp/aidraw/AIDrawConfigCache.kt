/*
 * Type token that carries the ConfigData generic type for cached config lookups.
 */
package com.solvinix.mainapp.aidraw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIDrawConfigCache : CacheTypeToken<ConfigData>()
