/*
 * Type token the cache uses to read the stored ConfigData.
 */
package com.solvinix.mainapp.home.presentation.search

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
