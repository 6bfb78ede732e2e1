/*
 * Type token that names ConfigData as the entry type for the cache library.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

internal class ConfigCache : CacheTypeToken<ConfigData>()
