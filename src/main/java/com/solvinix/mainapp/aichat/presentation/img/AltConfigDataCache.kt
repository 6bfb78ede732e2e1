/*
 * A second ConfigData type token, a separate class from ConfigDataCache.
 */
package com.solvinix.mainapp.aichat.presentation.img

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AltConfigDataCache : CacheTypeToken<ConfigData>()
