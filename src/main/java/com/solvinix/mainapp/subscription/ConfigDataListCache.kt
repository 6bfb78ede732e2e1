/*
 * Declares an empty CacheTypeToken subclass typed to single ConfigData, adding nothing.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataListCache : CacheTypeToken<ConfigData>()
