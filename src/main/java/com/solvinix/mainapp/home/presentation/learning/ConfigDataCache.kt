/*
 * A CacheTypeToken subclass that fixes the cached type to ConfigData.
 */
package com.solvinix.mainapp.home.presentation.learning

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
