/*
 * Type token that gives the cache the ConfigData type when the common_config entry is read.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

internal class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
