/*
 * Type token carrying the ConfigData generic type for typed cache reads.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

internal class ConfigDataCacheB : CacheTypeToken<ConfigData>()
