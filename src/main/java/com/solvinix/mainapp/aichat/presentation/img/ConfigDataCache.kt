/*
 * Type token subclass that fixes the cache's value type as ConfigData.
 */
package com.solvinix.mainapp.aichat.presentation.img

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
