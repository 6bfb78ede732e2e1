/*
 * Declares an empty CacheTypeToken subclass typed to ConfigData, adding no members.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
