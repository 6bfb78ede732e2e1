/*
 * Cache type token for ConfigData, adding no members of its own.
 */
package com.solvinix.mainapp.newhome

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class HomeConfigCache : CacheTypeToken<ConfigData>()
